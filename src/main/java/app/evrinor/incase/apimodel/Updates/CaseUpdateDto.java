package app.evrinor.incase.apimodel.Updates;

import java.util.Date;
import java.util.List;

/**
 * One update of a case, with its documents, questionnaires and video calls.
 */
public class CaseUpdateDto {
    public long id;
    public String type;
    public String title;
    public String summary;
    public float rating;
    public int todo;
    public Date read_at;
    public Date completed_at;
    public Date created_at;
    public Date updated_at;
    public String sender_name;
    public List<CaseUpdateDocumentDto> documents;
    public List<CaseUpdateQuestionnairesDto> questionnaires;
    public List<VideoCallDto> videocalls;
}
