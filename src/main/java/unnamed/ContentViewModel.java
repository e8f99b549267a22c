/*
 * Holds one skin's unlock and like state as LiveData for a screen. The unlock state comes from
 * CoinsManager by item id. Likes come from the likes preferences, keyed by SkinUtils.getKey;
 * LikesViewModel writes its count and sent flags to the same file.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ContentViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> state = new MutableLiveData<>();
    private final MutableLiveData<Boolean> likeState = new MutableLiveData<>();
    private SharedPreferences likes;
    private String key;

    public ContentViewModel(Application application, ContentItem item) {
        super(application);
        setContent(application, item);
    }

    public void setContent(Application application, ContentItem item) {
        likes = application.getSharedPreferences("likes", Context.MODE_PRIVATE);
        // The like key drops the file extension while the unlock id keeps it: category girls and
        // name anna.png give liked_girls-anna but unlocked_girls/anna.png.
        key = SkinUtils.getKey(item);
        // setValue must be called on the main thread, while toggleLike uses postValue.
        state.setValue(CoinsManager.isUnlocked(item.getId()));
        likeState.setValue(likes.getBoolean("liked_" + key, false));
    }

    public MutableLiveData<Boolean> getState() {
        return state;
    }

    public MutableLiveData<Boolean> getLikeState() {
        return likeState;
    }

    public void toggleLike() {
        // Reads the stored value rather than the LiveData, so the flip follows the preferences
        // even before an observer has run.
        boolean liked = !likes.getBoolean("liked_" + key, false);
        likes.edit().putBoolean("liked_" + key, liked).apply();
        likeState.postValue(liked);
    }

    public boolean isLikeSent() {
        return likes.getBoolean("sent_" + key, false);
    }

    /**
     * Only the LiveData changes here. CoinsManager.purchase writes the stored unlock flag.
     */
    public void onUnlocked() {
        state.setValue(true);
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final ContentItem item;

        public Factory(Application application, ContentItem item) {
            this.application = application;
            this.item = item;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked, so any request through this factory yields a
            // ContentViewModel for the stored item.
            return (T) new ContentViewModel(application, item);
        }
    }
}
