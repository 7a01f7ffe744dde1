/*
 * Merges the document and questionnaire streams of one update id into one LiveData of pairs, so an
 * observer gets both lists in a single callback.
 */
package app.evrinor.incase;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Documents;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.Questionnaires;

import java.util.List;

/**
 * The documents and questionnaires of one update, emitted together each time either list changes.
 */
public class BaseItemModel {
    private final MediatorLiveData<Pair<List<Document>, List<Questionnaires>>> combinedLiveData = new MediatorLiveData<>();

    public BaseItemModel(Context context, long updateId) {
        LiveData<List<Document>> documents = Documents.getInstance(context).getDocumentsForUpdate(updateId);
        LiveData<List<Questionnaires>> questionnaires = DeskDrawer.getInstance(context).getQuestionnairesListForUpdate(updateId);
        // Each source fires on its own, so the pair takes the other stream's current value, which
        // is null until that stream has emitted; early pairs can have one side null.
        combinedLiveData.addSource(documents, list -> combinedLiveData.setValue(Pair.create(list, questionnaires.getValue())));
        // MediatorLiveData only listens to its sources while it is observed, so nothing is
        // combined before someone observes getCombinedLiveData.
        combinedLiveData.addSource(questionnaires, list -> combinedLiveData.setValue(Pair.create(documents.getValue(), list)));
    }

    public LiveData<Pair<List<Document>, List<Questionnaires>>> getCombinedLiveData() {
        return combinedLiveData;
    }
}
