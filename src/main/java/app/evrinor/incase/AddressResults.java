/*
 * Hosts the address list and hands the user's choice back to the calling activity as its result.
 * Choosing an address puts it under "address", and choosing manual entry puts true under "enter
 * manually". Each choice sets RESULT_OK and finishes the activity. The close button also returns
 * RESULT_OK with whatever addressResult holds.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.apimodel.IdCheck.IncaseFormattedAddressDto;

public class AddressResults extends AppCompatActivity {
    IncaseFormattedAddressDto addressResult;
    Boolean enterManually;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_results);

        //Catch closing of activity
        ImageButton close = findViewById(R.id.address_close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                // addressResult is null unless setAddressResult has run, so closing without a
                // choice still reports RESULT_OK with a null address.
                resultIntent.putExtra("address",addressResult);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }


    /**
     * Called by AddressList for its last row; the caller reads the boolean under the key "enter
     * manually".
     */
    public void setEnterManually(Boolean setEnterManually){
        enterManually = setEnterManually;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("enter manually",setEnterManually);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Stores the chosen address and returns it at once under "address", the same key the close
     * button uses.
     */
    public void setAddressResult(IncaseFormattedAddressDto setAddressResult){
        addressResult = setAddressResult;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("address",setAddressResult);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_address_results,container,false);
    }

}
