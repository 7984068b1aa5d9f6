/*
 * Gives subclasses helpers to store and read string values in the private preferences file "NT",
 * and to start another activity, optionally passing a "title" extra.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class SuperActivity extends Activity {

    public void SavePreferences(String key,String value, Activity current){
        SharedPreferences myPrefs = current.getSharedPreferences(
                "NT", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously and returns only after the write, so a LoadPreferences call
        // right after sees the value.
        prefsEditor.commit();
    }

    public String LoadPreferences(String key, Context current){
        SharedPreferences myPrefs = current.getSharedPreferences(
                "NT", Context.MODE_PRIVATE);
        // A key that was never saved reads back as "0".
        String strSavedMem1 = myPrefs.getString(key, "0");

        return strSavedMem1;

    }

    public void goToActivity(Context current, Class to){

        Intent intent = new Intent(current, to);
        startActivity(intent);
    }

    public void goToActivity(Context current, Class to, String extra){

        Intent intent = new Intent(current, to);
        intent.putExtra("title", extra);
        startActivity(intent);
    }

}
