/*
 * A signing party of a questionnaire, with the path and filename of the signature and whether it
 * has been signed.
 */
package app.evrinor.incase.apimodel.Updates;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A party who signs a questionnaire.
 */
@Getter
public class QuestionnaireSignaturesDto {
    private long id;
    private String name;
    private String path;
    private String filename;
    /**
     * Maps the JSON key user_id onto this camel-case field, which Gson would otherwise look up as
     * "userId".
     */
    @SerializedName("user_id")
    private long userId;
    private boolean signed;
}
