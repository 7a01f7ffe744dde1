/*
 * Keeps the local database in step with the case server and exposes stored cases, updates,
 * questionnaires, witnesses and video calls as LiveData for screens. The read methods pass
 * straight to DAO queries. The refresh methods fetch with Retrofit on a short-lived single-thread
 * executor, block the caller until that worker ends, and map the server DTOs onto entity rows.
 * refreshCasesForUser syncs the case list and the organisations, and deletes cases the server no
 * longer lists. refreshCaseData and refreshCaseDataForUser pull the case whose id is stored in
 * preferences, with its updates, documents, video calls and questionnaires. refreshCaseDataForUser
 * also pushes local updates and questionnaires whose timestamp is newer instead of overwriting
 * them.
 */
package app.evrinor.incase.repositories;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.room.Update;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Organisation.InformationDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentDatesDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentOptionsDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentSignatureDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentWitnessesAddressDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDocumentWitnessesDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateQuestionnairesDto;
import app.evrinor.incase.apimodel.Updates.CaseUpdateReadConfirmationRequestDto;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.apimodel.Updates.QuestionnaireAttachmentsDto;
import app.evrinor.incase.apimodel.Updates.QuestionnaireSignaturesDto;
import app.evrinor.incase.apimodel.Updates.UpdateCaseDto;
import app.evrinor.incase.apimodel.Updates.VideoCallDto;
import app.evrinor.incase.apimodel.Users.CaseDto;
import app.evrinor.incase.apimodel.Users.UserCaseDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.CaseUpdatesApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.roommodel.Organisation;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.roommodel.VideoCall;
import app.evrinor.incase.roommodel.Witness;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.IntroducerId;
import app.evrinor.incase.utilities.OrgIdentifier;
import app.evrinor.incase.utilities.SampleData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Every network method reads the bearer token from the preference file under LOGIN_TOKEN and the
 * case id under SELECTED_CASE_ID, so those keys must be written before a refresh runs; with no
 * selected case stored, the id falls back to 0.
 */
public class DeskDrawer {
    public static final String TAG = "DeskDrawer";

    /**
     * Created on the first getInstance call; volatile, so a written reference is visible to other
     * threads.
     */
    private static volatile DeskDrawer instance;

    /**
     * Obtained once in the constructor; every query and insert in this class goes through it.
     */
    private AppDatabase db;
    private final Context context;

    LiveData<Case> caseLiveData;
    LiveData<List<Update>> updatesLiveData;
    LiveData<List<Update>> todosLiveData;

    Questionnaires questionnairesDb = new Questionnaires();

    /**
     * Overwritten by the organisation information fetch in refreshCaseDataForUser: it holds the
     * last fetched body, or null after a failed re-execution.
     */
    private InformationDto informationDto = new InformationDto();

    /**
     * Long-lived single worker thread. Tasks given to it run one at a time in submission order, so
     * sample inserts, full deletion and the information insert never overlap. The refresh methods
     * create their own short-lived executors, so their work is not ordered against this one.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Receives the result of the synchronous questionnaire lookups, because a lambda can only
     * assign a field, not a local variable of the enclosing method. Each lookup overwrites it, so
     * it only holds the questionnaire looked up most recently.
     */
    private Questionnaires quest;

    /**
     * readAt, completedAt and updatedAt are scratch values for the push body built in
     * refreshCaseDataForUser; they are reset to null for each pushed update so that no value
     * carries over from the previous one.
     */
    private Date readAt = null;

    private Date completedAt = null;

    private Date updatedAt = null;


    /**
     * Private so that instances come only from getInstance; the database is opened here through
     * AppDatabase.getDatabase.
     */
    private DeskDrawer(final Context context) {
        this.context = context;
        db = AppDatabase.getDatabase(context);
    }

    /**
     * Returns an observable query: Room runs it off the main thread and emits again when the
     * underlying rows change, so callers observe it rather than read it once.
     */
    public LiveData<Case> getCase(long case_id) {
        return db.caseDao().getCase(case_id);
    }

    /**
     * Lazy singleton. The context passed on the first call is kept for the life of the instance
     * and the context of any later call is ignored. The stored context is used later for
     * preferences, string resources and startActivity.
     */
    public static DeskDrawer getInstance(final Context context) {
        if (instance == null) {
            instance = new DeskDrawer(context);
        }
        return instance;
    }

    /**
     * Queued on the shared executor. It reads indices 0 to 9, so SampleData.getCases() must return
     * at least ten entries or the task throws IndexOutOfBoundsException on the worker thread. All
     * sample updates are inserted after the cases.
     */
    public void addSampleData() {
        executor.execute(() -> {
            for (int i = 0; i < 10; i++) {
                db.caseDao().insert((Case) SampleData.getCases().get(i));
            }
            db.updateDao().insertAll(SampleData.getUpdates());
        });
    }

    /**
     * Also queued on the shared executor, so it runs after any sample insert queued before it.
     * Only case, update and document rows are cleared; witnesses, video calls, questionnaires and
     * signatures are left as they are.
     */
    public void deleteAllData() {
        executor.execute(() -> {
            db.caseDao().deleteAll();
            db.updateDao().deleteAll();
            db.documentDao().deleteAll();
        });
    }

    //****************   Questionnaires Methods ******************/

    public LiveData<List<Questionnaires>> getQuestionnairesList(){
        // The questionnaire queries pass straight to the DAO. Their LiveData results are filled
        // and refreshed by Room, so none of these calls blocks the caller.
        return db.questionsDao().getQuestionnairesList();
    }

    /**
     * Narrows the list to the questionnaires attached to one update id.
     */
    public LiveData<List<Questionnaires>> getQuestionnairesListForUpdate(
        long updateId){
        return db.questionsDao().getQuestionnairesListForUpdate(updateId);
    }

    public LiveData<List<Question>> getQuestionList(long questionnaireId){
        return db.questionsDao().getQuestionsList(questionnaireId);
    }

    /**
     * Looks up a single questionnaire by its own id; the LiveData emits null while no such row
     * exists.
     */
    public LiveData<Questionnaires> getQuestionnaireById(long questionId) {
        return db.questionsDao().getQuestionnaireById(questionId);
    }

    /**
     * Signatures are keyed by questionnaire id, which storeQuestionnaires sets from the parent
     * DTO.
     */
    public LiveData<List<QuestionnaireSignature>> getQuestionnaireSignatures(
        long questionnaireId){
        return db.questionnairesDao().getQuestionnaireSignaturesLiveData(
            questionnaireId);
    }

    /**
     * The three update queries give all, to-do and completed views of one case's updates; which
     * rows fall in each list is decided by the DAO queries.
     */
    public LiveData<List<CaseUpdate>> getUpdatesForCase(long case_id) {
        return db.updateDao().getAllUpdatesFor(case_id);
    }

    /**
     * getUpdate and getRating both observe one update by id through different DAO queries.
     */
    public LiveData<CaseUpdate> getUpdate(long update_id) {
        return db.updateDao().getUpdate(update_id);
    }

    public LiveData<CaseUpdate> getRating(long update_id){
        return db.updateDao().getRating(update_id);
    }

    public LiveData<List<CaseUpdate>> getTodosForCase(long case_id) {
        return db.updateDao().getAllTodosFor(case_id);
    }

    public LiveData<List<CaseUpdate>> getCompletedForCase(long case_id) {
        return db.updateDao().getAllCompletedFor(case_id);
    }

    /**
     * Sums outstanding work over every local case except the one given.
     */
    public LiveData<Integer> getSumOfOutstandingCasesApartFromCurrentCase(long case_id) {
        return db.caseDao().getSumOfOutstandingCasesApartFromCurrentCase(case_id);
    }

    /**
     * Video calls are stored with the update id they were listed under, so this returns the calls
     * of one update.
     */
    public LiveData<List<VideoCall>> getVideoCallForUpdate(long update_id) {
        return db.videoCallDao().getVideoCallByUpdateId(update_id);
    }

    /**
     * Pulls the selected case from the server and overwrites the local copy of the case and its
     * updates, with no timestamp comparison. The calling thread waits for the worker, so on return
     * the database already holds the new data. Nothing changes when no credentials are stored or
     * the request fails.
     */
    public void refreshCaseData() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Used only for the 404 cleanup; getDataForCase reads the same preference itself to build
        // the request.
        long caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);
        // A new executor for each call, separate from the shared field, so this refresh is not
        // queued behind other work.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Synchronous DAO read, allowed because it runs on the worker thread. With no
                // stored credentials the refresh does nothing.
                LoginCredentials loginCredentials = db.loginCredentialsDao().getLoginCredentialsSync();

                if (loginCredentials != null) {
                    Call<UpdateCaseDto> call = getDataForCase();
                    Response<UpdateCaseDto> response;
                    try {
                        // execute() blocks this worker until the HTTP exchange ends. Network
                        // errors arrive as IOException and HTTP errors as a response code.
                        response = call.execute();
                        if (response.code() == 404){
                            // the case no longer exists on the server: drop it locally and go back to case selection
                            db.updateDao().deleteAllUpdatesForCase(caseId);
                            db.caseDao().deleteCaseById(caseId);

                            // NEW_TASK lets the start work when the stored context is not an
                            // Activity; CLEAR_TOP removes any screens above an existing case
                            // selection screen.
                            Intent intent = new Intent(context, CaseSelectionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }

                        // Retrofit returns a null body for any non-2xx response, so after a 404
                        // nothing is saved and only a 2xx response with a body reaches saveCase.
                        UpdateCaseDto updateCaseDto = response.body();

                        if (updateCaseDto != null) {
                            saveCase(updateCaseDto);
                        }
                    } catch (IOException e) {
                        // A network failure leaves the local data untouched.
                        e.printStackTrace();
                    }
                }
            }

            // Writes the case row first and then its updates, passing the case id so each update
            // row is linked to the case.
            private void saveCase(UpdateCaseDto updateCaseDto) {
                Case theCase = new Case(updateCaseDto.id,
                        updateCaseDto.title,
                        updateCaseDto.subject,
                        updateCaseDto.case_type,
                        updateCaseDto.solicitor,
                        updateCaseDto.outstandingUpdates);
                db.caseDao().insert(theCase);
                saveCaseUpdates(updateCaseDto.updates, theCase.getId());
            }
        });

        // shutdown lets the one queued task finish, and awaitTermination with Long.MAX_VALUE
        // nanoseconds waits in effect without limit. An interrupt ends the wait early and is
        // swallowed, so the method can return before the worker is done.
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
        }
    }

    /**
     * For each update, its child rows (video calls, documents, questionnaires) are stored before
     * the update row itself. The update fields are copied as the server sent them, so local read,
     * rating and completion state is replaced. Every insert is synchronous, so this must run off
     * the main thread.
     */
    public void saveCaseUpdates(List<CaseUpdateDto> updates, long case_id) {
        for (CaseUpdateDto update : updates) {
            db.updateDao().getSyncUpdate(update.id);

            if (update.videocalls != null){
                storeVideoCalls(update.videocalls, update.id);
            }
            if(update.documents != null){
                storeDocuments(update.documents, update.id);
            }

            if(update.questionnaires != null) {
                storeQuestionnaires(update.questionnaires);
            }

            // The case id comes from the argument, not the DTO; it is what links the update to its
            // case locally.
            CaseUpdate updateToInsert = new CaseUpdate(update.id,
                    update.type,
                    update.title,
                    update.summary,
                    update.rating,
                    update.todo,
                    update.read_at,
                    update.completed_at,
                    update.created_at,
                    update.updated_at,
                    case_id,
                    update.sender_name);

            db.updateDao().insert(updateToInsert);
        }
    }

    /**
     * Stores each questionnaire with its questions, signatures and attachments, always taking the
     * server's values. No timestamp comparison is made here.
     */
    public void storeQuestionnaires(List<CaseUpdateQuestionnairesDto> questionnaireList) {

        for(CaseUpdateQuestionnairesDto questionnaireDto : questionnaireList)
        {
            // The synchronous lookup runs on a throwaway thread that is awaited at once, so this
            // loop waits for it; its result goes to the field quest.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() ->
                quest = db.questionnairesDao().getSyncQuestionnaire(questionnaireDto.getId()));
            executor.shutdown();

            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // This local variable hides the field; the row written is built only from the DTO.
            Questionnaires quest = new Questionnaires(
                    questionnaireDto.getId(),
                    questionnaireDto.getName(),
                    questionnaireDto.getQuestionnaire_id(),
                    questionnaireDto.getUpdate_id(),
                    questionnaireDto.getSignatures(),
                    questionnaireDto.getRequired_signatures(),
                    questionnaireDto.getCompleted_at(),
                    questionnaireDto.getCreated_at(),
                    questionnaireDto.getUpdated_at()
            );

            db.questionnairesDao().insert(quest);

            if(questionnaireDto.getQuestions() != null)
            {
                for(QuestionValue question : questionnaireDto.getQuestions())
                {
                    // A null entry ends the loop, so questions listed after the first null are not
                    // stored.
                    if(question == null)
                        break;

                    // Each question row carries the parent's id, template id, update id and name
                    // alongside its own fields; getQuestionList filters on the questionnaire id
                    // stored here.
                    Question questions = new Question(
                            question.getId(),
                            question.getName(),
                            question.getTags(),
                            question.getType(),
                            question.getJsonValue(),
                            question.getQuestion(),
                            questionnaireDto.getId(),
                            questionnaireDto.getQuestionnaire_id(),
                            questionnaireDto.getUpdate_id(),
                            questionnaireDto.getName(),
                            question.isRequired(),
                            question.getInformation(),
                            question.isRule(),
                            question.isEnabled(),
                            question.getSkipTo(),
                            question.getSkipToYes(),
                            question.getSkipToNo(),
                            question.getReadAt(),
                            question.getVersion()
                    );
                    db.questionsDao().insert(questions);
                }
            }

            // Skipped for a null or empty list. Each signature is linked through the parent DTO's
            // id, not through any id inside the signature DTO.
            if(questionnaireDto.getQuestionnaire_signatures() != null &&
                !questionnaireDto.getQuestionnaire_signatures().isEmpty()) {
                for(QuestionnaireSignaturesDto signature :
                    questionnaireDto.getQuestionnaire_signatures()) {
                    QuestionnaireSignature signatureDb = new QuestionnaireSignature();
                    signatureDb.setId(signature.getId());
                    signatureDb.setPath(signature.getPath());
                    signatureDb.setName(signature.getName());
                    signatureDb.setFilename(signature.getFilename());
                    signatureDb.setUser_id(signature.getUserId());
                    signatureDb.setSigned(signature.isSigned());
                    signatureDb.setQuestionnaire_id(questionnaireDto.getId());
                    db.questionnairesDao().insertQuestionnaireSignature(signatureDb);
                }
            }

            if(questionnaireDto.getAttachments() != null)
            {
                for(QuestionnaireAttachmentsDto attachment :
                    questionnaireDto.getAttachments())
                {
                    // As with questions, a null attachment ends the loop and later ones are not
                    // stored.
                    if(attachment == null)
                        break;

                    // The last constructor argument is always null here. The other fields come
                    // from the attachment DTO, including its own questionnaire id.
                    QuestionnaireAttachments attachmentDb = new QuestionnaireAttachments(
                            attachment.getId(),
                            attachment.getPath(),
                            attachment.getFilename(),
                            attachment.getQuestion_id(),
                            attachment.getQuestionnaire_id(),
                            attachment.getCreated_at(),
                            attachment.getUpdated_at(),
                            null
                    );

                    db.questionnairesDao().insertAttachment(attachmentDb);
                }
            }
        }
    }


    /**
     * Maps each video call DTO onto a new entity and links it to the given update id, not to any
     * id inside the DTO.
     */
    public void storeVideoCalls(List<VideoCallDto> video_calls, long update_id) {
        for (VideoCallDto videoCallDto: video_calls) {
            VideoCall videoCall = new VideoCall();
            videoCall.setId(videoCallDto.getId());
            videoCall.setSession_id(videoCallDto.getSession_id());
            videoCall.setDate(videoCallDto.getDate());
            videoCall.setStart_time(videoCallDto.getStart_time());
            videoCall.setEnd_time(videoCallDto.getEnd_time());
            videoCall.setUpdate_id(update_id);
            // String.valueOf on a null object would produce the text "null", so null is kept as a
            // real null; any other value is stored as its String.valueOf text.
            if (videoCallDto.getCall_active() != null) {
                videoCall.setCall_active(String.valueOf(videoCallDto.getCall_active()));
            } else{
                videoCall.setCall_active(null);
            }
            videoCall.setUpdated_at(videoCallDto.getUpdated_at());
            videoCall.setCreated_at(videoCallDto.getCreated_at());
            db.videoCallDao().insert(videoCall);
        }
    }

    /**
     * Writes one document row for each DTO, preceded by its option, witness, read confirmation,
     * signature and date rows when the DTO has an actions block. Every child row is keyed by the
     * document id, and witnesses and signatures also by the update id passed in.
     */
    public void storeDocuments(List<CaseUpdateDocumentDto> documents, long update_id) {
        for (CaseUpdateDocumentDto inDoc : documents) {
            Document document = new Document(inDoc.id,
                inDoc.filename,
                inDoc.created_at,
                inDoc.updated_at,
                inDoc.read_at,
                update_id);
            // Without an actions block only the document row is written.
            if(inDoc.actions != null){
                if (inDoc.actions.options != null &&
                    inDoc.actions.options.size() > 0) {
                    for (CaseUpdateDocumentOptionsDto opt :
                        inDoc.actions.options) {
                        final DocumentOption option = new DocumentOption();
                        option.setDocumentId(inDoc.id);
                        option.setName(opt.file);
                        option.setName(opt.name);
                        option.setDocumentId(inDoc.id);
                        option.setId(opt.id);
                        db.documentDao().insert(option);
                    }
                }

                if (inDoc.actions.witnesses != null) {
                    for (CaseUpdateDocumentWitnessesDto wit : inDoc.actions.witnesses) {
                        // The address is copied into a new object and serialized with Gson, so the
                        // witness row stores it as one JSON string. With no address, an object
                        // with unset fields is serialized, so the column still holds JSON rather
                        // than null.
                        CaseUpdateDocumentWitnessesAddressDto address =
                            new CaseUpdateDocumentWitnessesAddressDto();
                        if(wit.address != null){
                            address.town = wit.address.town;
                            address.postcode = wit.address.postcode;
                            address.street_name = wit.address.street_name;
                            address.house_number = wit.address.house_number;
                        }

                        String addressJson = new Gson().toJson(address);

                        // The three nulls after the id are not filled from the server. The
                        // document id is taken from the witness DTO itself, while the update id
                        // comes from the argument.
                        Witness witness = new Witness(wit.id,
                            null,
                            null,
                            null,
                            addressJson,
                            wit.tag,
                            wit.document_id,
                            update_id,
                            wit.user_id,
                            wit.signature_id,
                            wit.signed_at);
                        db.witnessDao().insert(witness);
                    }
                }

                if (inDoc.actions.read_confirmations != null) {
                    for (CaseUpdateReadConfirmationRequestDto documentRead :
                        inDoc.actions.read_confirmations) {
                        final DocumentReadConfirmation readConfirmation = new DocumentReadConfirmation();
                        // The name is set only when non-empty, so a null or empty name leaves
                        // whatever the entity holds by default.
                        if (documentRead.name != null && !documentRead.name.isEmpty())
                            readConfirmation.setName(documentRead.name);
                        readConfirmation.setId(documentRead.id);
                        readConfirmation.setDocumentId(inDoc.id);
                        readConfirmation.setConfirmedReadAt(
                            documentRead.confirmed_read_at);
                        readConfirmation.setPartyName(documentRead.party_name);
                        db.documentDao().insert(readConfirmation);
                    }
                }

                // Skipped for a null or empty list. Signature rows go through signatoriesDao and,
                // unlike read confirmations, also store the update id, the witness value and the
                // user id.
                if (inDoc.actions.signatures != null &&
                    inDoc.actions.signatures.size() > 0) {
                    for (CaseUpdateDocumentSignatureDto signatures :
                        inDoc.actions.signatures) {
                        final DocumentSignature doc = new DocumentSignature();
                        if(signatures.name != null && !signatures.name.isEmpty())
                            doc.setName(signatures.name);
                        doc.setDocumentId(inDoc.id);
                        doc.setId(signatures.id);
                        doc.setSignedAt(signatures.signed_at);
                        doc.setUpdateId(update_id);
                        doc.setWitness(signatures.witness);
                        doc.setUserId(signatures.user_id);
                        db.signatoriesDao().save(doc);
                    }
                }

                // Date rows keep only their id, name and owning document id.
                if (inDoc.actions.dates != null && inDoc.actions.dates.size() > 0)
                    for (CaseUpdateDocumentDatesDto dd : inDoc.actions.dates) {
                        final DocumentDates dates = new DocumentDates();
                        dates.setId(dd.id);
                        dates.setDocumentId(inDoc.id);
                        dates.setName(dd.name);
                        db.documentDao().insertDates(dates);
                    }
            }
            // Here the document row is written after its children; refreshCaseDataForUser writes
            // it before them.
            db.documentDao().insert(document);
        }
    }

    /**
     * Like refreshCaseData, but it merges rather than overwrites. For each update and
     * questionnaire, a local copy with a later updated_at is pushed to the server, and otherwise
     * the server copy is stored. It also caches the organisation information for the case. The
     * dialog, if any, is dismissed after the worker ends, while the uploads and the information
     * fetch it started are enqueued and may finish later.
     */
    public void refreshCaseDataForUser(final Dialog networkDialog) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Read once here and used for the update pushes made later inside the worker.
        final String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
        long caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LoginCredentials loginCredentials = db.loginCredentialsDao().getLoginCredentialsSync();

                if (loginCredentials != null) {
                    Call<UpdateCaseDto> call = getDataForCase();
                    Response<UpdateCaseDto> response;
                    try {
                        response = call.execute();
                        if (response.code() == 404){
                            // the case no longer exists on the server: drop it locally and go back to case selection
                            db.updateDao().deleteAllUpdatesForCase(caseId);
                            db.caseDao().deleteCaseById(caseId);

                            Intent intent = new Intent(context, CaseSelectionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }

                        // As in refreshCaseData, body() is null for the 404 response, so the
                        // deleted case is not written back.
                        UpdateCaseDto updateCaseDto = response.body();

                        if (updateCaseDto != null) {
                            saveCase(updateCaseDto);
                        }
                    } catch (IOException e) {
                    }
                }
            }

            // Order of work: the organisation information request, the case row, then one pass
            // over the updates. Each update is either pushed or pulled, and its questionnaires are
            // then reconciled on their own, with attachments stored in either case.
            private void saveCase(final UpdateCaseDto updateCaseDto) {
                // Read from the local database, so the information fetch happens only when an
                // organisation row for this case already exists locally.
                Organisation organisation =
                        db.informationDao().getSyncOrganisationForCase(updateCaseDto.id);

                if (organisation != null) {
                    SharedPreferences sharedPref = context.getSharedPreferences(
                            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // The organisation's signature_name value is stored as an int preference under
                    // HAS_ORG_QUESTIONNAIRE_NAMES; refreshCasesForUser sets that value to 0 when
                    // the organisation has no features block.
                    editor.putInt("HAS_ORG_QUESTIONNAIRE_NAMES",
                            organisation.getSignature_name());
                    editor.apply();
                    // Retrofit delivers its callbacks on the Android main thread, and Room rejects
                    // queries there by default. That is why the insert below runs on the worker
                    // executor.
                    IncaseApiClient.getAuthorizedInstance(authorizationToken,false)
                            .getOrganisationApi()
                            .getInformation(organisation.getId())
                            .enqueue(new Callback<InformationDto>() {
                                @Override
                                public void onResponse(Call<InformationDto> call,
                                                       Response<InformationDto> response) {
                                    if (response.isSuccessful()) {
                                        DeskDrawer.this.executor
                                                .execute(() -> {
                                                    try {
                                                        // A Retrofit Call can run only once, so clone()
                                                        // gives a fresh copy. The copy is executed
                                                        // synchronously here, and its body, not the one
                                                        // already in response, is what gets stored. An
                                                        // IOException leaves informationDto null and nothing
                                                        // is inserted.
                                                        informationDto =
                                                                call.clone().execute().body();
                                                    } catch (IOException e) {
                                                        informationDto = null;
                                                    }
                                                    if (informationDto != null) {
                                                        // The last argument links the information row to
                                                        // this case's id.
                                                        Information information =
                                                                new Information(informationDto.getId(),
                                                                informationDto.getTerms_and_conditions(),
                                                                informationDto.getPrivacy_policy(),
                                                                informationDto.getAbout_us(),
                                                                informationDto.getAbout_in_case(),
                                                                informationDto.getContact_us(),
                                                                informationDto.getOrganisation_id(), updateCaseDto.id);
                                                        db.informationDao().insert(information);
                                                    }
                                                });
                                    }
                                }

                                // A failed information request is ignored, and whatever
                                // information was stored before stays.
                                @Override
                                public void onFailure(Call<InformationDto> call,
                                                      Throwable t) {
                                }
                            });
                }
                Case theCase = new Case(updateCaseDto.id,
                        updateCaseDto.title,
                        updateCaseDto.subject,
                        updateCaseDto.case_type,
                        updateCaseDto.solicitor,
                        updateCaseDto.outstandingUpdates);
                db.caseDao().insert(theCase);

                // Worked example: a local updatedAt of 10:05 against a server updated_at of 10:00
                // gives a push. Equal times give a pull because after() is strict, and a missing
                // local row also gives a pull.
                for (CaseUpdateDto update : updateCaseDto.updates) {
                    CaseUpdate updatePulled = new CaseUpdate();
                    final CaseUpdate updateDB = db.updateDao().getSyncUpdate(update.id);
                    if (updateDB != null && updateDB.getUpdatedAt().after(update.updated_at)) {
                        // the local copy is newer: push its state to the server
                        IncaseApiClient incaseApiClient =
                            IncaseApiClient.getAuthorizedInstance(authorizationToken, false);
                        CaseUpdatesApi caseUpdatesApi = incaseApiClient.getCaseUpdatesApi();
                        readAt = null;
                        completedAt = null;
                        updatedAt = null;
                        // read_at is sent only when it is set locally. completed_at also supplies
                        // updated_at, so for an update that was read but not completed, updatedAt
                        // stays null.
                        if (updateDB.getReadAt() != null) {
                            readAt = updateDB.getReadAt();
                        }
                        if (updateDB.getCompletedAt() != null){
                            completedAt = updateDB.getCompletedAt();
                            updatedAt = updateDB.getCompletedAt();
                        }

                        JsonObject params =  new JsonObject();
                        params.addProperty("read_at", DateUtils.toISO8601UTC(readAt));
                        params.addProperty("rating", updateDB.getRating());
                        params.addProperty("completed_at",DateUtils.toISO8601UTC(completedAt));
                        params.addProperty("updated_at", DateUtils.toISO8601UTC(updatedAt));
                        params.addProperty("todo", updateDB.getTodo());

                        // The push is asynchronous and the local row is left unchanged whatever
                        // the outcome. A failure is only logged, so the next refresh compares the
                        // same timestamps again.
                        caseUpdatesApi.updateCaseUpdate(update.id, params)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(
                                    Call<ResponseBody> call,
                                    Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {

                                    }
                                }

                                @Override
                                public void onFailure(
                                    Call<ResponseBody> call, Throwable t) {
                                    Timber.tag("DESK_DRAWER")
                                        .d("Case updated failed");
                                }
                            });
                    } else {
                        // Pull branch: the server copy replaces the local update, linked to
                        // theCase's id, and then its documents and video calls are stored. Here
                        // each document row is written before its children.
                        updatePulled = new CaseUpdate(update.id,
                            update.type,
                            update.title,
                            update.summary,
                            update.rating,
                            update.todo,
                            update.read_at,
                            update.completed_at,
                            update.created_at,
                            update.updated_at,
                            theCase.getId(),
                            update.sender_name);
                        db.updateDao().insert(updatePulled);
                        if (update.documents != null) {
                            for (CaseUpdateDocumentDto inDoc : update.documents) {
                                Document document = new Document(inDoc.id,
                                        inDoc.filename,
                                        inDoc.created_at,
                                        inDoc.updated_at,
                                        inDoc.read_at,
                                        update.id);
                                db.documentDao().insert(document);
                                if(inDoc.actions != null){
                                    if (inDoc.actions.options != null &&
                                        inDoc.actions.options.size() > 0) {
                                        for (CaseUpdateDocumentOptionsDto opt :
                                                inDoc.actions.options) {
                                            final DocumentOption option =
                                                    new DocumentOption();
                                            option.setDocumentId(inDoc.id);
                                            option.setName(opt.file);
                                            option.setName(opt.name);
                                            option.setDocumentId(inDoc.id);
                                            option.setId(opt.id);
                                            db.documentDao().insert(option);
                                        }
                                    }

                                    if (inDoc.actions.witnesses != null) {
                                        for (CaseUpdateDocumentWitnessesDto wit : inDoc.actions.witnesses) {
                                            CaseUpdateDocumentWitnessesAddressDto address =
                                                new CaseUpdateDocumentWitnessesAddressDto();
                                            if(wit.address != null){
                                                address.town = wit.address.town;
                                                address.postcode = wit.address.postcode;
                                                address.street_name = wit.address.street_name;
                                                address.house_number = wit.address.house_number;
                                            }

                                            String addressJson = new Gson().toJson(address);

                                            Witness witness = new Witness(wit.id,
                                                    null,
                                                    null,
                                                    null,
                                                    addressJson,
                                                    wit.tag,
                                                    wit.document_id,
                                                    update.id,
                                                    wit.user_id,
                                                    wit.signature_id,
                                                    wit.signed_at);
                                            db.witnessDao().insert(witness);
                                        }
                                    }

                                    if (inDoc.actions.read_confirmations != null) {
                                        for (CaseUpdateReadConfirmationRequestDto documentRead : inDoc.actions.read_confirmations) {
                                            final DocumentReadConfirmation readConfirmation = new DocumentReadConfirmation();
                                            if (documentRead.name != null && !documentRead.name.isEmpty())
                                                readConfirmation.setName(documentRead.name);
                                            readConfirmation.setId(documentRead.id);
                                            readConfirmation.setDocumentId(inDoc.id);
                                            readConfirmation.setConfirmedReadAt(
                                                documentRead.confirmed_read_at);
                                            readConfirmation.setPartyName(documentRead.party_name);
                                            db.documentDao().insert(readConfirmation);
                                        }
                                    }

                                    if (inDoc.actions.signatures != null &&
                                        inDoc.actions.signatures.size() > 0) {
                                        for (CaseUpdateDocumentSignatureDto signatures : inDoc.actions.signatures) {
                                            final DocumentSignature doc = new DocumentSignature();
                                            if(signatures.name != null && !signatures.name.isEmpty())
                                                doc.setName(signatures.name);
                                            doc.setDocumentId(inDoc.id);
                                            doc.setId(signatures.id);
                                            doc.setSignedAt(signatures.signed_at);
                                            doc.setUpdateId(update.id);
                                            doc.setWitness(signatures.witness);
                                            doc.setUserId(signatures.user_id);
                                            db.signatoriesDao().save(doc);
                                        }
                                    }
                                    if (inDoc.actions.dates != null && inDoc.actions.dates.size() > 0)
                                    {
                                        for (CaseUpdateDocumentDatesDto dd : inDoc.actions.dates) {
                                            final DocumentDates dates = new DocumentDates();
                                            dates.setId(dd.id);
                                            dates.setDocumentId(inDoc.id);
                                            dates.setName(dd.name);
                                            db.documentDao().insertDates(dates);
                                        }
                                    }
                                }
                            }
                        }
                        // Same mapping as storeVideoCalls, including keeping a null call_active as
                        // null.
                        if(update.videocalls != null)
                        {
                            for(VideoCallDto videoCall : update.videocalls)
                            {
                                VideoCall videoCallDb = new VideoCall();
                                videoCallDb.setId(videoCall.getId());
                                videoCallDb.setSession_id(videoCall.getSession_id());
                                videoCallDb.setDate(videoCall.getDate());
                                videoCallDb.setStart_time(videoCall.getStart_time());
                                videoCallDb.setEnd_time(videoCall.getEnd_time());
                                videoCallDb.setUpdate_id(update.id);
                                if (videoCall.getCall_active() != null) {
                                    videoCallDb.setCall_active(String.valueOf(videoCall.getCall_active()));
                                } else{
                                    videoCallDb.setCall_active(null);
                                }
                                videoCallDb.setUpdated_at(videoCall.getUpdated_at());
                                videoCallDb.setCreated_at(videoCall.getCreated_at());
                                db.videoCallDao().insert(videoCallDb);
                            }
                        }
                    }

                    // Runs for every update, whichever branch was taken above, so questionnaires
                    // are reconciled even when the update itself was pushed.
                    if(update.questionnaires != null) {
                        for(CaseUpdateQuestionnairesDto questionnaire : update.questionnaires)
                        {
                            // The lookup result lands in the field quest, and the wait makes sure
                            // it is set before the comparison below.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(() ->
                                quest = db.questionnairesDao().getSyncQuestionnaire(questionnaire.getId()));
                            executor.shutdown();

                            try {
                                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            } catch (InterruptedException e) {
                            }

                            // Same newer-wins rule as for updates: a local questionnaire strictly
                            // newer than the server copy is uploaded, and otherwise the server
                            // copy is stored.
                            if (quest != null && quest.getUpdated_at().after(questionnaire.getUpdated_at())) {
                                String value =
                                    quest != null ? quest.getValue() : ""; // get value from database
                                // A null or blank stored value means nothing is uploaded, and in
                                // that case the server copy is not stored either.
                                if (value != null && !value.trim().isEmpty()) {
                                    JSONObject valueJson = null;
                                    try {
                                        valueJson = new JSONObject(value);
                                    } catch (JSONException e) {
                                        Timber.e(e);
                                    }

                                    // The stored value is parsed with org.json and converted to a
                                    // Gson JsonObject through its string form, because the upload
                                    // call takes a Gson JsonObject. The local updated_at is then
                                    // added to the body.
                                    JsonObject params = (JsonObject) new JsonParser().parse(valueJson.toString());
                                    params.addProperty("updated_at", DateUtils.toISO8601UTC(
                                        quest.getUpdated_at()));

                                    Context context = DeskDrawer.this.context;
                                    SharedPreferences sharedPref =
                                        context.getSharedPreferences(
                                            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

                                    final String authToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");
                                     /*uploading data*/
                                    IncaseApiClient.getAuthorizedInstance(authToken, false)
                                            .getQuestionnnaireApi()
                                            .updateQuestion(questionnaire.getId(), params)
                                            .enqueue(new Callback<ResponseBody>() {
                                                @Override
                                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                    if (response.isSuccessful()) {
                                                        Timber.tag("DeskDrawer").d("Questionnaire successfully uploaded");
                                                    } else {
                                                        Timber.tag("DeskDrawer").d("Fail to upload Questionnaire");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                    Timber.tag("DeskDrawer").d("Questionnaire upload connection failed");
                                                }
                                            });
                                }
                            }
                            else {
                                // Pull branch: the row is built from the server DTO only; this
                                // local variable hides the field.
                                Questionnaires quest = new Questionnaires(
                                        questionnaire.getId(),
                                        questionnaire.getName(),
                                        questionnaire.getQuestionnaire_id(),
                                        questionnaire.getUpdate_id(),
                                        questionnaire.getSignatures(),
                                        questionnaire.getRequired_signatures(),
                                        questionnaire.getCompleted_at(),
                                        questionnaire.getCreated_at(),
                                        questionnaire.getUpdated_at()
                                        );

                                db.questionnairesDao().insert(quest);

                                if(questionnaire.getQuestions() != null)
                                {
                                    for(QuestionValue question : questionnaire.getQuestions())
                                    {
                                        // A null question ends the loop, as in
                                        // storeQuestionnaires.
                                        if(question == null)
                                            break;

                                        Question questions = new Question(
                                                question.getId(),
                                                question.getName(),
                                                question.getTags(),
                                                question.getType(),
                                                question.getJsonValue(),
                                                question.getQuestion(),
                                                questionnaire.getId(),
                                                questionnaire.getQuestionnaire_id(),
                                                questionnaire.getUpdate_id(),
                                                questionnaire.getName(),
                                                question.isRequired(),
                                                question.getInformation(),
                                                question.isRule(),
                                                question.isEnabled(),
                                                question.getSkipTo(),
                                                question.getSkipToYes(),
                                                question.getSkipToNo(),
                                                question.getReadAt(),
                                                question.getVersion()
                                        );
                                        db.questionsDao().insert(questions);
                                    }
                                }

                                // Skipped for a null or empty list; each signature row takes the
                                // parent questionnaire's id.
                                if(questionnaire.getQuestionnaire_signatures() != null &&
                                !questionnaire.getQuestionnaire_signatures().isEmpty()){
                                    for(QuestionnaireSignaturesDto signature :
                                        questionnaire.getQuestionnaire_signatures())
                                    {
                                        QuestionnaireSignature signatureDb = new QuestionnaireSignature();
                                        signatureDb.setId(signature.getId());
                                        signatureDb.setPath(signature.getPath());
                                        signatureDb.setName(signature.getName());
                                        signatureDb.setFilename(signature.getFilename());
                                        signatureDb.setUser_id(signature.getUserId());
                                        signatureDb.setSigned(signature.isSigned());
                                        signatureDb.setQuestionnaire_id(questionnaire.getId());
                                        db.questionnairesDao().insertQuestionnaireSignature(signatureDb);
                                    }
                                }
                            }

                        // Outside the if/else, so attachments from the server are stored even when
                        // the local questionnaire was the newer one.
                        if(questionnaire.getAttachments() != null)
                        {
                            for(QuestionnaireAttachmentsDto attachment :
                                questionnaire.getAttachments())
                            {
                                // A null attachment ends the loop and later ones are not stored.
                                if(attachment == null)
                                    break;

                                QuestionnaireAttachments attachmentDb = new QuestionnaireAttachments(
                                        attachment.getId(),
                                        attachment.getPath(),
                                        attachment.getFilename(),
                                        attachment.getQuestion_id(),
                                        attachment.getQuestionnaire_id(),
                                        attachment.getCreated_at(),
                                        attachment.getUpdated_at(),
                                        null
                                );

                                db.questionnairesDao().insertAttachment(attachmentDb);
                            }
                        }
                   }
                   }
                }
            }
        });

        // Blocks until the worker finishes; an interrupt is swallowed and ends the wait early.
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
        }

        // Dismissed on the calling thread once the worker's database writes are done.
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    /**
     * True when at least one read confirmation row is stored for the document id. The count is
     * synchronous, so it needs a background thread.
     */
    private boolean haveAlreadyStoredReadConfirmation(CaseUpdateDocumentDto inDoc) {
        return db.documentDao().countReadConfirmationsFor(inDoc.id) > 0;
    }

    /**
     * True when at least one option row is stored for the document id; also a synchronous count.
     */
    private boolean haveAlreadyStoredOptions(CaseUpdateDocumentDto inDoc) {
        return db.documentDao().countOptionsFor(inDoc.id) > 0;
    }

    /**
     * Returns an unexecuted Call, so the caller chooses execute or enqueue. A user_id of -1 means
     * the stored USER_ID preference is used; if that is absent too, -1 is still sent. The
     * organisation and introducer identifiers come from constants.
     */
    public Call<UserCaseDto> getAllCasesForUser(long user_id) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        final String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
        if (user_id == -1) {
            user_id = sharedPref.getInt("USER_ID", -1);
        }

        return IncaseApiClient.getAuthorizedInstance(authorizationToken,true)
                .getUsersApi()
                .getCases(user_id,
                        OrgIdentifier.ORG_IDENTIFIER,
                        IntroducerId.INTRODUCER_ID);
    }

    /**
     * Builds the request for the case stored under SELECTED_CASE_ID; with none stored it asks for
     * case 0. The call is returned unexecuted.
     */
    public Call<UpdateCaseDto> getDataForCase() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        final String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
        long caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);

        return IncaseApiClient.getAuthorizedInstance(authorizationToken, false)
                .getUsersApi()
                .getDataForCase(caseId);

    }

    public LiveData<List<Case>> getAllCases() {
        return db.caseDao().getAllCases();
    }

    /**
     * Matches a witness by document id together with a signatory id given as a string.
     */
    public LiveData<Witness> getWitnessBySignatoryId(long documentId, String signatoryId) {
        return db.witnessDao().getWitnessByDocumentIdAndSignatoryId(documentId, signatoryId);
    }

    /**
     * Syncs the case list for the logged-in user. The server's cases and their organisations are
     * written locally, local cases the server no longer lists are deleted with their updates, and
     * the user's name is saved. The updates of each case are not fetched here. The caller waits
     * for the worker before the dialog is dismissed.
     */
    public void refreshCasesForUser(final Dialog networkDialog) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        final String authorizationToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

        IncaseApiClient incaseApiClient = IncaseApiClient.getAuthorizedInstance(authorizationToken, false);
        CaseUpdatesApi caseUpdatesApi = incaseApiClient.getCaseUpdatesApi();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LoginCredentials credentials = db.loginCredentialsDao().getLoginCredentialsSync();

                if (credentials != null) {
                    List<Case> casesIncaseToRemove = new ArrayList<>();
                    // The local snapshot is taken before the request, so cases inserted below are
                    // never removal candidates.
                    List<Case> allCases = db.caseDao().getAllCasesSync();
                    Call<UserCaseDto> call = getAllCasesForUser(credentials.id);
                    UserCaseDto userCases = null;
                    try {
                        // A failed request leaves userCases null, which skips both the save and
                        // the removal. Removal candidates are gathered only from a successful
                        // response, so a network error never deletes local cases.
                        userCases = call.execute().body();
                    } catch (IOException e) {
                        Timber.e(e);
                    }

                    if (userCases != null) {
                        SharedPreferences sharedPref = context.getSharedPreferences(
                                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // The user's display name from the case list response is saved for other
                        // screens to read.
                        editor.putString("USER_NAME", userCases.getName());
                        editor.apply();
                        // local cases the server no longer returns are removed below
                        for (Case existingCase : allCases) {
                            // Worked example: local cases 1, 2 and 3 against server cases 2, 3 and
                            // 4 remove case 1 and write cases 2, 3 and 4. Every local case is
                            // compared with every server case.
                            boolean activeCase = false;
                            for (CaseDto caseDto : userCases.getCases()) {
                                if (caseDto.id == existingCase.getId()) {
                                    activeCase = true;
                                }
                            }

                            if (!activeCase) {
                                casesIncaseToRemove.add(existingCase);
                            }
                        }

                        for (CaseDto caseDto : userCases.getCases()){
                            try {
                                // The list entry is adapted to the UpdateCaseDto shape that
                                // saveCase takes; updates is set to null, and the inner saveCase
                                // does not read it.
                                UpdateCaseDto updateCaseDto =
                                    new UpdateCaseDto();
                                updateCaseDto.setId(caseDto.id);
                                updateCaseDto.setTitle(caseDto.title);
                                updateCaseDto.setSubject(caseDto.subject);
                                updateCaseDto.setCompany(caseDto.company);
                                updateCaseDto.setUpdates(null);
                                updateCaseDto.setCase_type(caseDto.case_type);
                                updateCaseDto.setSolicitor(caseDto.solicitor);
                                updateCaseDto.setOrganisation(caseDto.organisation);
                                updateCaseDto.setOutstandingUpdates(caseDto.outstanding_updates);

                                saveCase(updateCaseDto);
                            } catch (Exception e){
                                Timber.e(e,"refreshCaseDataForUser:run: ");
                            }
                        }
                    }
                    // For each removed case, its updates are deleted first and then the case row.
                    if (casesIncaseToRemove.size() > 0) {
                        for (Case c : casesIncaseToRemove) {
                            db.updateDao().deleteAllUpdatesForCase(c.getId());
                            db.caseDao().delete(c);
                        }
                    }
                }
            }

            // Writes the organisation and then the case. When the DTO has no organisation, a
            // default Organisation object is still inserted with no fields copied.
            private void saveCase(final UpdateCaseDto updateCaseDto) {
                //* saves the case's organisation */
                Organisation organisation = new Organisation();
                if(updateCaseDto.organisation != null){
                    organisation.setId(updateCaseDto.organisation.getId());
                    organisation.setDefault_type(updateCaseDto.organisation.getDefault_type());
                    organisation.setName(updateCaseDto.organisation.getName());
                    organisation.setTelephone(updateCaseDto.organisation.getTelephone());
                    organisation.setLongitude(updateCaseDto.organisation.getLongitude());
                    organisation.setLatitude(updateCaseDto.organisation.getLatitude());
                    organisation.setCaseId(updateCaseDto.id);

                    // Without a features block signature_name becomes 0, the value that
                    // refreshCaseDataForUser later copies into the HAS_ORG_QUESTIONNAIRE_NAMES
                    // preference.
                    if(updateCaseDto.organisation.getFeatures() != null){
                        organisation.setSignature_name(
                            updateCaseDto.organisation.getFeatures().getSignature_name());
                    } else {
                        organisation.setSignature_name(0);
                    }
                }

                db.caseDao().insert(organisation);
                //* end of case organisation*/

                Case theCase = new Case(updateCaseDto.id,
                        updateCaseDto.title,
                        updateCaseDto.subject,
                        updateCaseDto.case_type,
                        updateCaseDto.solicitor,
                        updateCaseDto.outstandingUpdates);

                db.caseDao().insert(theCase);
            }
        });

        // Same blocking wait as in the other refreshes; an interrupt is swallowed and ends the
        // wait early.
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
        }

        if (networkDialog != null){
            networkDialog.dismiss();
        }
    }
}
