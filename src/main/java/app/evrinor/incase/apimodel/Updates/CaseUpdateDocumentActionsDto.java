package app.evrinor.incase.apimodel.Updates;

import java.util.List;

/**
 * What a document asks of its parties: choose an option, confirm reading, sign, date, witness.
 */
public class CaseUpdateDocumentActionsDto {
    public List<CaseUpdateDocumentOptionsDto> options;
    public List<CaseUpdateDocumentWitnessesDto> witnesses;
    public List<CaseUpdateReadConfirmationRequestDto> read_confirmations;
    public List<CaseUpdateDocumentSignatureDto> signatures;
    public List<CaseUpdateDocumentDatesDto> dates;
}
