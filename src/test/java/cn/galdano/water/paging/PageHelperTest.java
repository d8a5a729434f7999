package cn.galdano.water.paging;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The paging of the layer query list: ten features a page, counted from 1.
 */
public class PageHelperTest {

    @Test
    public void pagesStepForwardAndBackWithinTheList() {
        List<Integer> features = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            features.add(i);
        }
        PageHelper<Integer> helper = new PageHelper<>(features, 10);
        assertEquals(1, helper.getCurrentPage());
        assertFalse(helper.hasPrePage());
        assertEquals(10, helper.currentList().size());

        helper.nextPage();
        helper.nextPage();
        assertEquals(3, helper.getCurrentPage());
        assertEquals(Arrays.asList(21, 22, 23, 24, 25), helper.currentList());
        assertFalse(helper.hasNextPage());
        helper.nextPage();
        assertEquals(3, helper.getCurrentPage());

        helper.perPage();
        assertTrue(helper.hasPrePage());
        assertEquals(Integer.valueOf(11), helper.currentList().get(0));
    }

    @Test
    public void emptyListHasOneEmptyPage() {
        PageHelper<String> helper = new PageHelper<>(new ArrayList<String>(), 10);
        assertEquals(1, helper.getCurrentPage());
        assertTrue(helper.currentList().isEmpty());
        assertFalse(helper.hasNextPage());
    }
}
