/*
 * Declares storage operations for Applicant records: insert, delete all, and lookup by
 * questionnaire id or applicant id.
 */
package app.evrinor.incase.database;

import app.evrinor.incase.roommodel.Applicant;

public interface ApplicantDao {
    void insert(Applicant applicant);

    void deleteAllApplicants();

    Applicant getApplicantByQuestionnaireId(long questionnaireId);

    Applicant getApplicantByApplicantId(String applicantId);
}
