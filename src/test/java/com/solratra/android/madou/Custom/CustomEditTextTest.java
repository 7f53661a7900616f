/*
 * Drives CustomEditText's two inner fields and its show button. The button appears only while
 * there is text, each click swaps which field is visible, the first click carries the text into
 * the plain field, and getText follows whichever field is showing.
 */
package com.solratra.android.madou.Custom;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomEditTextTest {

    @Test
    public void showButtonSwitchesBetweenHiddenAndPlainFieldWithTheSameText() {
        // Built with an empty attribute set, so only the view's defaults apply.
        CustomEditText field = new CustomEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, field.showButton.getVisibility());

        field.passwordEdit.setText("secret1");
        assertEquals("secret1", field.getText().toString());
        assertEquals(View.VISIBLE, field.showButton.getVisibility());

        field.showButton.performClick();
        assertEquals(View.VISIBLE, field.tipsEdit.getVisibility());
        assertEquals(View.GONE, field.passwordEdit.getVisibility());
        assertEquals("secret1", field.tipsEdit.getText().toString());

        // Editing the plain field changes getText, because getText follows the visible field here.
        field.tipsEdit.setText("secret22");
        assertEquals("secret22", field.getText().toString());

        field.showButton.performClick();
        assertEquals(View.VISIBLE, field.passwordEdit.getVisibility());
        assertEquals(View.GONE, field.tipsEdit.getVisibility());

        // Clearing the text hides the button again.
        field.passwordEdit.setText("");
        assertEquals(View.GONE, field.showButton.getVisibility());
    }
}
