/*
 * Checks that onCleared empties a ClearableViewModel's item store. It fills two slots by hand,
 * then expects a size of zero and both slots set to null.
 */
package app.viewmodel;

import static org.junit.Assert.*;

import org.junit.Test;

public class ClearableViewModelTest {

    @Test
    public void clearingEmptiesTheStoreOfItsItems() {
        ClearableViewModel model = new ClearableViewModel();
        model.items.values[0] = "first";
        model.items.values[1] = "second";
        model.items.size = 2;
        model.onCleared();
        assertEquals(0, model.items.size);
        assertNull(model.items.values[0]);
        assertNull(model.items.values[1]);
    }
}
