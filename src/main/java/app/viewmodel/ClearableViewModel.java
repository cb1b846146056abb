package app.viewmodel;

import androidx.lifecycle.ViewModel;

import collection.IndexedStore;

import factory.TypedFactory;

/**
 * View model that owns an IndexedStore of items and empties it in onCleared().
 */
public final class ClearableViewModel extends ViewModel {
    public static final TypedFactory FACTORY = new TypedFactory(22);
    public final IndexedStore items = new IndexedStore();

    @Override
    public final void onCleared() {
        IndexedStore store = this.items;
        int count = store.size;
        Object[] values = store.values;
        // Nulls every slot below the count read above, before size is reset to 0.
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        store.size = 0;
    }
}
