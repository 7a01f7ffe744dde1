package app.evrinor.incase.apimodel.IdCheck;

import java.util.List;

import lombok.Getter;

/**
 * What the ID check found out about an applicant: the identity documents read.
 */
@Getter
public class ApplicantData {
    private Info info;

    @Getter
    public static class Info {
        private List<IdDoc> idDocs;
    }
}
