/*
 * Walks every nested class of this package's R by reflection and compares each int field with the
 * same-named field of com.ixdenex.yhz.dinner's R, so any numbered id that drifts from the built
 * resources fails under its own name. The second test pins two ids that are written as literal
 * numbers in a click binding.
 */
package com.ixdenex.resource;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The ids that the code gives by number stay the ids that aapt makes. */
public class ResourceIdsTest {

    @Test
    public void numberedIdsMatchTheBuiltResources() throws Exception {
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Class<?> built = Class.forName("com.ixdenex.yhz.dinner.R$" + type.getSimpleName());
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == int.class) {
                    // The message names the type and the field, and getField throws if the built R
                    // has no field of that name.
                    assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), built.getField(field.getName()).getInt(null));
                    checked++;
                }
            }
        }
        // The count makes sure the loop actually compared fields and did not pass by checking
        // none.
        assertEquals(true, checked > 3000);
    }

    @Test
    public void literalIdsNameTheBoundViews() {
        // MemberRechargeDialog binds its clicks by number (@OnClick({2131297342, ...})); its _ViewBinding names the same views in that order
        assertEquals(2131297342, com.ixdenex.yhz.dinner.R.id.iv_select_mode);
        assertEquals(2131299040, com.ixdenex.yhz.dinner.R.id.tv_electronics_pay);
    }
}
