/*
 * Robolectric tests over the generated R class and styled attributes. The first test walks every
 * nested R type by reflection. It checks that each constant maps back to a resource of the same
 * type and name, and counts them against a fixed total. The second test builds attributes by enum
 * name and reads back their integer values.
 */
package com.welnozo.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indices, not resource ids, so they cannot
            // be looked up.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // A resource name such as "a.b" appears as the field a_b, so dots are replaced
                // before comparing.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                checked++;
            }
        }
        // The total changes whenever a resource is added or removed, so update it with resource
        // changes.
        assertEquals(133, checked);
    }

    @Test
    public void signInButtonReadsItsEnumAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .build();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        // Enum names map to integers declared with the attribute: icon_only must give 2 and light
        // must give 1.
        assertEquals(2, array.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, array.getInt(R.styleable.SignInButton_colorScheme, -1));
        array.recycle();
    }
}
