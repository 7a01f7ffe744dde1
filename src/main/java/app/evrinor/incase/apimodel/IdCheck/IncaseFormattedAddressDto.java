/*
 * Serializable wrapper holding one AddressLookupAddressesDto, read through its getter; nothing
 * here assigns the field.
 */
package app.evrinor.incase.apimodel.IdCheck;

import java.io.Serializable;

public class IncaseFormattedAddressDto implements Serializable {
    private AddressLookupAddressesDto incase_address_format;

    public AddressLookupAddressesDto getIncase_address_format() {
        return incase_address_format;
    }
}
