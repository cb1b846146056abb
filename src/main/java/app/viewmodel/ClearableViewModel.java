package app.viewmodel;

import androidx.lifecycle.ViewModel;

import collection.IndexedStore;

import com.applovin.impl.D3_2;

import factory.TypedFactory;

/**
 * View model that owns an IndexedStore of items and empties it in onCleared().
 */
public final class ClearableViewModel extends ViewModel {
    public static final TypedFactory FACTORY = new TypedFactory(22);
    public final IndexedStore items = new IndexedStore();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        IndexedStore store = this.items;
        int count = store.size;
        // Each item is handed to D3_2.z before the slots are emptied.
        for (int index = 0; index < count; index++) {
            D3_2.z(store.values[index]);
        }
        Object[] values = store.values;
        // Nulls every slot below the count read above, before size is reset to 0.
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        store.size = 0;
    }
}
