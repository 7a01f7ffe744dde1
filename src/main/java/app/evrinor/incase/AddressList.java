/*
 * Shows the address choices passed to the host activity and reports the user's pick back to that
 * host. onCreateView reads an IncaseFormattedAddressDto array from the activity intent's
 * "addresses" extra. It formats each entry as one comma-separated line and appends a final row for
 * manual entry. Tapping a row calls setAddressResult with the matching address, or
 * setEnterManually(true) for the last row. onAttach must run first, because it stores the host
 * cast to AddressResults.
 */
package app.evrinor.incase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.evrinor.incase.apimodel.IdCheck.IncaseFormattedAddressDto;

public class AddressList extends Fragment {

    /**
     * Set in onAttach; the cast throws ClassCastException if the fragment is hosted by any other
     * activity.
     */
    AddressResults parentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (AddressResults) context;
    }

    public AddressList() {
        super(R.layout.fragment_address_list);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_address_list, container, false);


        //Find the listView
        ListView listView = rootView.findViewById(R.id.list_view_with_address);


        //Create list which the listView will populate with data
        IncaseFormattedAddressDto[] addresses = (IncaseFormattedAddressDto[]) getActivity().getIntent().getSerializableExtra("addresses");
        // The extra slot holds the manual-entry row; a missing "addresses" extra leaves the array
        // null and fails here.
        String[] itemsArray = new String[addresses.length + 1];

        //Fill the list
        for (int i = 0; i < addresses.length; i++) {
            // The replace collapses a single empty line, e.g. "1 High St, , Leeds, LS1" becomes "1
            // High St, Leeds, LS1".
            itemsArray[i] = (addresses[i].getIncase_address_format().line1 + ", " + addresses[i].getIncase_address_format().line2 + ", " +
                    addresses[i].getIncase_address_format().line3 + ", " + addresses[i].getIncase_address_format().line4 + ", " + addresses[i].getIncase_address_format().postcode).replace(", ,", ",");
        }
        // This row's index equals addresses.length, which the click handler checks.
        itemsArray[addresses.length] = ("No match? Click here to enter manually");

        //Put data into the list adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.activity_listview, R.id.textView, itemsArray);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // Set a listView to listen to item click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows keep the array's order, so any other position indexes addresses directly.
                if (position == addresses.length){
                    parentActivity.setEnterManually(true);
                } else {
                    parentActivity.setAddressResult(addresses[position]);
                }
            }
        });


        return rootView;
    }
}
