/*
 * Declares the app's Room database of twenty-two entity tables at schema version 1, and hands out
 * one shared instance per process. Callers get it through getDatabase and reach each group of
 * queries through the abstract DAO accessors, which the implementing subclass fills in. The file
 * is named incase_database. The builder adds no Migration and no destructive fallback, so raising
 * the version without adding matching migrations makes Room fail when it opens the older file.
 */
package app.evrinor.incase.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.evrinor.incase.roommodel.Applicant;
import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.roommodel.Organisation;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.roommodel.Steps;
import app.evrinor.incase.roommodel.VideoCall;
import app.evrinor.incase.roommodel.Witness;

/**
 * The app's Room database, one instance per process. Room finds AppDatabase_Impl by name.
 */
@Database(entities = {Applicant.class, Case.class, Organisation.class, CaseUpdate.class, Document.class,
        DocumentReadConfirmation.class, DocumentOption.class, DocumentDates.class, DocumentSignature.class,
        Information.class, LoginCredentials.class, Questionnaires.class, QuestionnaireAttachments.class,
        QuestionnaireSignature.class, Question.class, VideoCall.class, Witness.class, Message.class,
        MessagingUser.class, Attachment.class, Process.class, Steps.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Written only once, under the class lock. It is volatile so that a thread taking the unlocked
    // path in getDatabase sees a fully built instance rather than a partly constructed one.
    private static volatile AppDatabase INSTANCE;

    public abstract ApplicantDao applicantDao();

    public abstract CaseDao caseDao();

    public abstract DocumentDao documentDao();

    public abstract InformationDao informationDao();

    public abstract LoginCredentialsDao loginCredentialsDao();

    public abstract SignatoriesDao signatoriesDao();

    public abstract VideoCallDao videoCallDao();

    public abstract WitnessDao witnessDao();

    public abstract ProcessDao processDao();

    public abstract UpdateDao updateDao();

    public abstract MessageDao messageDao();

    public abstract QuestionsDao questionsDao();

    public abstract QuestionnairesDao questionnairesDao();

    // Double-checked locking. The first null test avoids taking the lock on every call. The second
    // test, inside the lock, stops two threads that both saw null from building two databases. The
    // application context is used so the singleton never holds on to an Activity. build() only
    // configures the database; the file is opened on first use.
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "incase_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
