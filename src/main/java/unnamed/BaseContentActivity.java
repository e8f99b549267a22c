/*
 * Shared base for screens that show one skin. It sets up the coin and saved-item stores, loads the
 * preview image, routes permission results to saving or editing, and updates the coin bar and ad
 * areas after a purchase. Subclasses supply the save and action-button behaviour and must set
 * skin, progressBar and removeAdsText before the callbacks that use them run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.craftblockstudio.skinsforminecraftpe.R;

import org.json.JSONObject;

public abstract class BaseContentActivity extends FragmentActivity implements BillingManager.Listener {

    public ContentItem skin;
    public SerializableJson settings = new SerializableJson(new JSONObject());
    public boolean isSaved;
    public CoinsBar coinsHelper = new CoinsBar(this);
    public TextView removeAdsText;
    public ProgressBar progressBar;
    public LayoutHelper helper;

    public abstract void showSaveState();

    public abstract void setActionVisibility(int visibility);

    public abstract void updateActionButtons();

    public abstract void saveSkin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fill the static state that CoinsManager and SavedItems.instance read, so they must
        // run before any balance, unlock or saved-item lookup.
        CoinsManager.init(this);
        SavedItems.init(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so skin can be set by then. Without a
        // skin, no preview is requested.
        if(skin != null) {
            SkinUtils.loadPreview(this, skin.getFileLink(), this::onPreviewLoaded);
        }
    }

    public void setFabsVisibility(int visibility) {
        setActionVisibility(visibility);
    }

    /**
     * Saving goes through the permission path: the result, whether granted at once or after a
     * prompt, reaches onRequestPermissionsResult, which calls saveSkin for code 8.
     */
    public void trySaveSkin(Activity activity, int requestCode) {
        PermissionHelper.requestStorageAccess(activity, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty result array. Only the first permission's grant is
        // checked.
        if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if(requestCode == 8) {
            saveSkin();
        } else if(requestCode == 1001) {
            // Hands the skin file to an image editor
            Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.parse(skin.getFileLink()), "image/png");
            startActivity(Intent.createChooser(edit, getString(R.string.edit)));
        }
    }

    public void onPreviewLoaded(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.ivPreview)).setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
    }

    public void onLikeToggled(boolean liked) {
        Toasts.show(this, liked ? R.string.liked : R.string.unliked);
    }

    @Override
    public void onPurchased(String sku) {
        CoinsBar.refresh(this);
        // Only a non-coin purchase sets adsRemoved, so buying a coin pack leaves the ad areas as
        // they are.
        if(AppState.adsRemoved) {
            removeAdsText.setVisibility(View.GONE);
            findViewById(R.id.bannerLayout).setVisibility(View.GONE);
        }
    }
}
