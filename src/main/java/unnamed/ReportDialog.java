/*
 * Builds a report dialog for one reference. The subject joins the report string and the reference,
 * the dialog shows it as the message, and Send opens an email app chooser prefilled with that
 * subject.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.craftblockstudio.skinsforminecraftpe.R;

public class ReportDialog extends DialogFragment {

    private String reference;

    /**
     * The reference is kept in a plain field, so newInstance must set it before the dialog is
     * created.
     */
    public static ReportDialog newInstance(String reference) {
        ReportDialog dialog = new ReportDialog();
        dialog.reference = reference;
        return dialog;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String subject = getString(R.string.report) + ": " + reference;
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.report)
                .setMessage(subject)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    // The mailto URI has no address, so the user fills in the recipient.
                    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            .putExtra(Intent.EXTRA_SUBJECT, subject);
                    startActivity(Intent.createChooser(mail, subject));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
