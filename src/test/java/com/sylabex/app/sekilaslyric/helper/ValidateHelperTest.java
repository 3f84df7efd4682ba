/*
 * Checks ValidateHelper.validate, which tests a view's text against a Type rule. On failure it
 * sets the view's error message and focuses the view; on success it clears the error. The EditText
 * and TextView overloads give different messages and partly different limits, and the Spinner
 * overload checks the text of the item it shows.
 */
package com.sylabex.app.sekilaslyric.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylabex.app.sekilaslyric.feature.game.GameActivity;
import com.sylabex.app.sekilaslyric.helper.ValidateHelper.Type;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidateHelperTest {

    private GameActivity screen;

    @Before
    public void setUp() {
        // A running GameActivity serves as the context for the views and for the validator.
        screen = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private boolean validate(TextView view, Type type) {
        // The cast decides at compile time which overload runs, so an EditText goes to the
        // EditText one.
        return view instanceof EditText
                ? ValidateHelper.validate(screen, (EditText) view, type)
                : ValidateHelper.validate(screen, view, type);
    }

    /** A good value passes with no error; a bad one fails with the message and asks for focus. */
    private void assertRule(Type type, boolean editText, String good, String bad, String message) {
        TextView view = editText ? new EditText(screen) : new TextView(screen);
        // Without this a plain view could not take focus, and the focus check after a failure
        // would fail.
        view.setFocusableInTouchMode(true);
        view.setText(good);
        assertTrue(validate(view, type));
        assertNull(view.getError());

        view.setText(bad);
        assertFalse(validate(view, type));
        assertEquals(message, view.getError().toString());
        assertTrue(view.isFocused());
    }

    @Test
    public void editTextRules() {
        assertRule(Type.EMPTY, true, "Budi", "", "Harap Diisi");
        // Password needs at least 5 characters and postal code at most 5; the EditText overload
        // rejects "budi@" as an email.
        assertRule(Type.PASSWORD, true, "abcde", "abcd", "Minimum panjang password 5 karakter");
        assertRule(Type.KODEPOS, true, "40115", "401151", "Maksimum panjang kode pos 5 karakter");
        assertRule(Type.EMAIL, true, "budi.santoso@mail.co.id", "budi@", "Tolong Masukkan Email Yang Valid");
        // For PHONE, empty text fails first with the empty message, and then a number not starting
        // with 13 fails; a 14-digit number passes and a 6-digit one fails the validity check.
        assertRule(Type.PHONE, true, "1312345678901", "", "Harap Diisi");
        assertRule(Type.PHONE, true, "1312345678901", "0812345678901", "Phone number must start with 13");
        assertRule(Type.PHONE, true, "13123456789012", "131234", "Tolong masukkan nomor yg valid");
    }

    @Test
    public void textViewRules() {
        assertRule(Type.EMPTY, false, "Budi", "", "Harap Diisi");
        assertRule(Type.PASSWORD, false, "abcde", "abcd", "Panjang minimal password 5 karakter");
        assertRule(Type.KODEPOS, false, "40115", "401151", "Panjang maksimum kodepos 5 karakter");
        assertRule(Type.EMAIL, false, "budi_s@mail.com", "budi@mail", "Harap memasukkan email yang valid");
        assertRule(Type.PHONE, false, "1312345678901", "", "Harap Diisi");
        assertRule(Type.PHONE, false, "1312345678901", "6212345678901", "Phone number must start with 13");
        // With this overload 13 digits pass and 17 fail, with its own message.
        assertRule(Type.PHONE, false, "1312345678901", "13123456789012345", "Harap memasukkan no telepon dengan benar");
        // SALDO fails with one message on both "0" and empty text, while "25.000" and "10" pass.
        assertRule(Type.SALDO, false, "25.000", "0", "Tidak Boleh 0");
        assertRule(Type.SALDO, false, "10", "", "Tidak Boleh 0");
    }

    @Test
    public void typesThatAnOverloadDoesNotCheckPassAndClearTheError() {
        EditText editText = new EditText(screen);
        editText.setText("x");
        editText.setError("old");
        // The EditText overload does not check SALDO, so "x" passes and the earlier "old" error is
        // cleared.
        assertTrue(ValidateHelper.validate(screen, editText, Type.SALDO));
        assertNull(editText.getError());
    }

    private Spinner spinnerShowing(String item) {
        Spinner spinner = new Spinner(screen);
        // With one item in the adapter, measure and layout make child 0 a TextView showing that
        // item.
        spinner.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_spinner_item, new String[] {item}));
        spinner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 400, 100);
        // Focusable in touch mode so that a failed check can move focus to the shown item.
        spinner.getChildAt(0).setFocusableInTouchMode(true);
        return spinner;
    }

    @Test
    public void spinnerChecksOnlyThatItsShownItemIsNotEmpty() {
        Spinner filled = spinnerShowing("Jakarta");
        assertTrue(ValidateHelper.validate(screen, filled, Type.EMPTY));
        assertNull(((TextView) filled.getChildAt(0)).getError());

        Spinner empty = spinnerShowing("");
        // With an empty item EMAIL still passes while EMPTY fails, and the error and the focus
        // land on the shown TextView.
        assertTrue(ValidateHelper.validate(screen, empty, Type.EMAIL));
        assertFalse(ValidateHelper.validate(screen, empty, Type.EMPTY));
        TextView shown = (TextView) empty.getChildAt(0);
        assertEquals("Harap Diisi", shown.getError().toString());
        assertTrue(shown.isFocused());
    }
}
