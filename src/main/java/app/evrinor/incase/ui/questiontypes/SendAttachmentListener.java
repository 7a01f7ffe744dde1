package app.evrinor.incase.ui.questiontypes;

/**
 * The outcome of Questionnaires.sendAttachments, reported to the question page that sent them.
 */
public interface SendAttachmentListener {

    void onSuccessfulResponse();

    void onErrorResponse();

    void onException();

    /** A required question has no attachment picked or stored. */
    void onAttachmentsError();
}
