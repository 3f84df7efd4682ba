/*
 * Checks a form field's text against the rule picked by Type; on failure it focuses the field,
 * shows an error on it and returns false, otherwise it returns true. There are three overloads,
 * for a Spinner, an EditText and a TextView, and Java picks one by the argument's declared type at
 * compile time. Each call reads the current text fresh and keeps no state. The overloads differ in
 * their rules: only the TextView one handles SALDO, and it uses a different email pattern.
 */
package com.sylabex.app.sekilaslyric.helper;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateHelper {

    /**
     * The Spinner overload acts only on EMPTY, so every other value goes to its default branch and
     * passes.
     */
    public enum Type {
        EMPTY,
        EMAIL,
        PHONE,
        PASSWORD,
        KODEPOS,
        SALDO

    }

    /**
     * Reads the selection from the spinner's first child, which must be a TextView or the cast
     * throws ClassCastException.
     */
    public static boolean validate(Context context, Spinner spinner, ValidateHelper.Type type) {
        TextView dropDownTextView = (TextView) spinner.getChildAt(0);
        switch (type) {
            case EMPTY:
                if (dropDownTextView.getText().toString().isEmpty()) {
                    dropDownTextView.requestFocus();
                    dropDownTextView.setError("Harap Diisi");
                    return false;
                }
                break;
            // Any type other than EMPTY passes, but an earlier error is cleared only when the text
            // is non-empty, so an empty field keeps any error set before.
            default:
                if (!dropDownTextView.getText().toString().isEmpty()) {
                    dropDownTextView.setError(null);
                }
        }
        return true;
    }


    /**
     * The switch has no fall-through, so each type applies one rule; a type with no case here,
     * such as SALDO, goes to default and passes.
     */
    public static boolean validate(Context context, EditText editText, Type type) {


        switch (type) {
            case EMPTY:
                if (editText.getText().toString().isEmpty()) {
                    editText.requestFocus();
                    editText.setError("Harap Diisi");
                    return false;
                }

                break;

            case PASSWORD:
                // Fails on a length under 5: "abcd" (4) fails and "abcde" (5) passes. There is no
                // upper bound and no rule on characters.
                if (editText.getText().toString().length() < 5) {
                    editText.requestFocus();
                    editText.setError("Minimum panjang password 5 karakter");
                    return false;
                }

                break;

            case KODEPOS:
                // This is only an upper bound: a length of 6 or more fails, so a 5-character code
                // passes and so does an empty one.
                if (editText.getText().toString().length() >= 6) {
                    editText.requestFocus();
                    editText.setError("Maksimum panjang kode pos 5 karakter");
                    return false;
                }

                break;

            case EMAIL:
                Pattern pattern = Pattern.compile("^[_a-z0-9-]+(.[a-z0-9-]+)@[a-z0-9-]+(.[a-z0-9-]+)*(.[a-z]{2,4})$");
                Matcher matcher = pattern.matcher(editText.getText().toString());
                if (!matcher.matches()) {
                    editText.requestFocus();
                    editText.setError("Tolong Masukkan Email Yang Valid");
                    return false;
                }

                break;

            case PHONE:
                String phone = editText.getText().toString();
                // An empty number gets the same message as EMPTY, before the prefix and length
                // checks run.
                if (phone.isEmpty()) {
                    editText.requestFocus();
                    editText.setError("Harap Diisi");
                    return false;
                }

                if (!phone.startsWith("13")) {
                    editText.requestFocus();
                    editText.setError("Phone number must start with 13");
                    return false;
                }

                // After the prefix check, the whole text must be 13 or 14 digits: "1312345678901"
                // (13 digits) passes and "131234" fails here.
                pattern = Pattern.compile("^[+]?[0-9]{13,14}$");
                matcher = pattern.matcher(editText.getText().toString());
                if (!matcher.matches()) {
                    editText.requestFocus();
                    editText.setError("Tolong masukkan nomor yg valid");
                    return false;
                }
                break;

            default:
                if (!editText.getText().toString().isEmpty()) {
                    editText.setError(null);
                }
        }

        return true;
    }

    /**
     * EditText extends TextView, so a call whose argument is declared as EditText binds to the
     * overload above. This one runs only when the declared type is TextView, and that is the only
     * path to SALDO and to this email pattern.
     */
    public static boolean validate(Context context, TextView editText, Type type) {


        switch (type) {
            case EMPTY:
                if (editText.getText().toString().isEmpty()) {
                    editText.requestFocus();
                    editText.setError("Harap Diisi");
                    return false;
                }
                break;
            case PASSWORD:
                if (editText.getText().toString().length() < 5) {
                    editText.requestFocus();
                    editText.setError("Panjang minimal password 5 karakter");
                    return false;
                }
                break;
            case KODEPOS:
                if (editText.getText().toString().length() >= 6) {
                    editText.requestFocus();
                    editText.setError("Panjang maksimum kodepos 5 karakter");
                    return false;
                }
                break;
            case EMAIL:
                Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+");
                Matcher matcher = pattern.matcher(editText.getText().toString());
                if (!matcher.matches()) {
                    editText.requestFocus();
                    editText.setError("Harap memasukkan email yang valid");
                    return false;
                }
                break;
            case PHONE:
                String phone = editText.getText().toString();
                if (phone.isEmpty()) {
                    editText.requestFocus();
                    editText.setError("Harap Diisi");
                    return false;
                }

                if (!phone.startsWith("13")) {
                    editText.requestFocus();
                    editText.setError("Phone number must start with 13");
                    return false;
                }
                pattern = Pattern.compile("^[+]?[0-9]{13,14}$");
                matcher = pattern.matcher(editText.getText().toString());
                if (!matcher.matches()) {
                    editText.requestFocus();
                    editText.setError("Harap memasukkan no telepon dengan benar");
                    return false;
                }
                break;
            // For example, "10.000" reduces to "1" and passes.
            case SALDO:
                // Zero in any written form, such as "", "0" or "0,00", has no digit but 0.
                if (editText.getText().toString().replaceAll("[^1-9]", "").isEmpty()) {
                    editText.requestFocus();
                    editText.setError("Tidak Boleh 0");
                    return false;
                }
                break;
            default:
                if (!editText.getText().toString().isEmpty()) {
                    editText.setError(null);
                }
        }


        return true;
    }
}
