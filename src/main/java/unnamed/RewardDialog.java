/*
 * Shows a reward's icon and its coin amount formatted by coins_amount_format. setReward returns
 * the dialog for chaining and must be called before showing, because onCreateDialog reads reward.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.calrovan.project.model.Reward;
import com.craftblockstudio.skinsforminecraftpe.R;

public class RewardDialog extends DialogFragment {

    private Reward reward;

    public RewardDialog setReward(Reward reward) {
        this.reward = reward;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setIcon(reward.getIcon())
                .setTitle(R.string.reward)
                .setMessage(getString(R.string.coins_amount_format, reward.getAmount()))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
