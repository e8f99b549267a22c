/*
 * Keeps a per-skin like count in the likes preferences and exposes it as LiveData.
 * ContentViewModel shares that file and reads the sent flag that addLike writes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class LikesViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> likes = new MutableLiveData<>();
    private final SharedPreferences prefs;
    private String key;

    public LikesViewModel(Application application) {
        super(application);
        prefs = application.getSharedPreferences("likes", Context.MODE_PRIVATE);
    }

    public static LikesViewModel create(FragmentActivity activity, String key) {
        // The provider returns the same instance for a given activity, so each create call
        // repoints it with setKey and reloads the count.
        LikesViewModel model = new ViewModelProvider(activity,
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(LikesViewModel.class);
        model.setKey(key);
        return model;
    }

    public MutableLiveData<Integer> getLikes() {
        return likes;
    }

    public void setKey(String key) {
        this.key = key;
        reload();
    }

    /** Counts this device's like; the screen asks isLikeSent first. */
    public void addLike() {
        // Only the preferences change here, so call reload to push the new count to observers. For
        // example, count_girls-anna goes from 4 to 5.
        prefs.edit().putInt("count_" + key, prefs.getInt("count_" + key, 0) + 1)
                .putBoolean("sent_" + key, true).apply();
    }

    public void reload() {
        likes.setValue(prefs.getInt("count_" + key, 0));
    }
}
