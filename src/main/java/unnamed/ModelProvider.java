package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ModelProvider extends ViewModelProvider {

    public ModelProvider(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }
}
