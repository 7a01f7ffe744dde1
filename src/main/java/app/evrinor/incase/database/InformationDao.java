/*
 * Declares storage operations for Information and Organisation records. Deletes work on all rows,
 * or on those matching an organisation or case id. Lookups are synchronous and return a single
 * object.
 */
package app.evrinor.incase.database;

import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.Organisation;

public interface InformationDao {
    void insert(Information information);

    void deleteAllInformation();

    void deleteAllOrganisation();

    void deleteInformationForOrganisation(long organisationId);

    void deleteInformationForCase(long caseId);

    void deleteOrganisationForCase(long caseId);

    Information getSyncInformation();

    Information getSyncInformationForCase(long caseId);

    Organisation getSyncOrganisation(long organisationId);

    Organisation getSyncOrganisationForCase(long caseId);
}
