/*
 * Read-only pair of a postcode and its formatted addresses; no constructor or setter assigns
 * either field.
 */
package app.evrinor.incase.apimodel.IdCheck;

import java.util.List;

public class AddressLookupDto {
    private String postcode;
    private List<IncaseFormattedAddressDto> addresses;

    public String getPostcode() {
        return postcode;
    }

    public List<IncaseFormattedAddressDto> getAddresses() {
        return addresses;
    }
}
