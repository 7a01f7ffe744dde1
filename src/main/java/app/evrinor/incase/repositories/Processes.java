/*
 * Syncs the processes and steps of one case between the case-process API and the local Room
 * database. refreshProcessForCase fetches the case's processes on a single-thread executor and
 * decides per process by updated_at: when the server copy is at least as new, the local process
 * and its steps are deleted and rebuilt from the response; when the local copy is newer, the local
 * steps are read back, turned into a JSON body and sent to the server. The other public methods
 * hand out Room LiveData queries.
 */
package app.evrinor.incase.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Processes.ProcessDto;
import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.CaseProcessApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Steps;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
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
 * Repository class that abstracts database operations and returns vars and Live Data objects
 * to the user interface
 *
 * Also handles Network communication with REST API
 */

public class Processes {
    private static volatile Processes instance = null; // singleton

    AppDatabase db;
    Context context;
    Executor executor = Executors.newSingleThreadExecutor(); // background processor
    /**
     * Holds the local steps of the process being uploaded; filled by the helper executor in
     * saveProcess and read right after waiting for it.
     */
    private List<app.evrinor.incase.roommodel.Steps> syncStepsList;

    private Processes(Context context) {
        db = AppDatabase.getDatabase(context);
        this.context = context;
    }

    /**
     * Only the first Context passed is kept; later calls return the existing instance.
     */
    public static Processes getInstance(Context context) {
        if(instance == null) {
            return instance = new Processes(context);
        }
        else {
            return instance;
        }
    }

    public void deleteAllData() {
        executor.execute(() -> db.processDao().deleteAll());
    }

    public LiveData<List<app.evrinor.incase.roommodel.Process>> getCaseProcesses(long caseId) {
        return db.processDao().getCaseProcesses(caseId);
    }

    public void refreshProcessForCase(long caseId) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULT!!!");
        CaseProcessApi caseProcessApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getCaseProcessApi();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Call<List<ProcessDto>> processDtoCall = caseProcessApi.getProcess(caseId);
                try {
                    Response<List<ProcessDto>> response = processDtoCall.execute();
                    List<ProcessDto> processDtoList = response.body();
                    // A null body, as an error status gives, or an empty list leaves local data
                    // unchanged.
                    if(processDtoList != null && processDtoList.size() != 0) {
                        saveProcess(processDtoList);
                    }
                } catch (IOException e) {
                    Timber.e(e, "refreshCaseDataForUser:run");
                }
            }

            private void saveProcess(List<ProcessDto> processDtoList) {
                for(ProcessDto processDto: processDtoList) {
                    app.evrinor.incase.roommodel.Process existingProcess = db.processDao().getSyncProcess(processDto.getId());
                    // Equal timestamps also take this branch, so an unchanged process is still
                    // rewritten; only a strictly newer local updated_at leads to the upload
                    // branch.
                    if(existingProcess == null || !(existingProcess.getUpdated_at().after(processDto.getUpdated_at()))) {
                        // delete old records
                        db.processDao().deleteProcess(processDto.getId());
                        db.processDao().deleteAllStepsForProcess(processDto.getId());
                        // add all records
                        app.evrinor.incase.roommodel.Process counterPartProcess = new app.evrinor.incase.roommodel.Process(processDto.getId(), caseId, processDto.getName(), processDto.getStart_step(), processDto.getProcess_id(), processDto.getCreated_at(), processDto.getUpdated_at() );
                        db.processDao().insert(counterPartProcess);
                        for(Step s: processDto.getSteps()) {
                            app.evrinor.incase.roommodel.Steps step = new Steps(s.getId(), s.getName(), s.getStage(), s.getComment(), s.getRead_at(), s.getSnippet(), s.getDetails(), s.getChildren(), s.getIcon_code(), processDto.getId(), caseId);
                            db.processDao().insert(step);
                        }
                    } else {
                        // we need to update server
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(()->{
                            syncStepsList = new ArrayList<>( db.processDao().getAllSyncProcessStepsForCase(processDto.getId()));
                        });
                        // wait until the steps have been loaded
                        executor.shutdown();
                        try {
                            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                        }catch(InterruptedException ie) {

                        }

                        JsonArray processes = new JsonArray();
                        String theSteps = "";
                        JSONObject objSteps = null;
                        JsonObject writeStep = null;
                        // Each step is serialized with Gson and re-parsed with org.json only so
                        // caseId and processId can be dropped; the process id is passed to
                        // updateProcess separately and case_id is added at the top level.
                        for (app.evrinor.incase.roommodel.Steps step : syncStepsList) {
                            String s = new Gson().toJson(step);
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(s);
                                obj.remove("caseId"); // already contained and sent as case_id
                                obj.remove("processId"); // already contained
                            } catch (JSONException e) {
                                Timber.e(e);
                            }
                            theSteps+= obj.toString();
                            theSteps+= ",";
                            processes.add(theSteps);
                        }
                        // Every step was followed by a comma, so the last one is cut: two steps
                        // give "{..},{..}," and then "{..},{..}".
                        if (theSteps.length()>0)
                            theSteps=theSteps.substring(0, theSteps.length()-1);

                        // The wrapper adds name escaped with JSONObject.quote, the steps array,
                        // case_id and updated_at; updated_at comes from the server DTO, formatted
                        // by DateUtils.toISO8601UTC.
                        if (!theSteps.isEmpty()) {
                            theSteps = "{"+'\"'+"name"+'\"'+':'+JSONObject.quote(processDto.getName())+','+'\"'
                                    +"steps"+'\"'+':'+'['+theSteps+']'+','+'\"'+"case_id"+'\"'+':'
                                    +processDto.getCase_id()+','+'\"'+"updated_at"+
                                    '\"'+':'+'\"'+DateUtils.toISO8601UTC(processDto.getUpdated_at())+'\"'+'}';
                        }

                        // With no local steps theSteps stays empty, which org.json can't parse as
                        // an object, so objSteps ends null and no update is sent.
                        try {
                            objSteps = new JSONObject(theSteps);
                        } catch (JSONException e) {
                            Timber.e(e);
                            objSteps = null;
                        }
                        // The org.json result is converted to a Gson JsonObject because
                        // updateProcess takes that type.
                        JsonParser parser = new JsonParser();
                        if (objSteps != null) {
                            writeStep = (JsonObject) parser.parse(objSteps.toString());
                        }
                        if (writeStep != null) {
                            Call<ResponseBody> myCall = caseProcessApi.updateProcess(processDto.getId(),writeStep);
                            myCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    // Only status codes above 400 log the error body; other
                                    // responses and transport failures are ignored.
                                    if (response.code()>400) {
                                        try {
                                            if (response.errorBody() != null) {
                                                Timber.d(response.errorBody().string());
                                            }
                                        } catch (IOException e) {
                                            Timber.e(e);
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                }

                            });

                        }
                    }
                }
            }
        });
    }


    /**
     * Delegates to the DAO query of the same name, filtered by case and process; Room re-emits the
     * LiveData when the underlying tables change.
     */
    public LiveData<List<app.evrinor.incase.roommodel.Steps>> getReadAtActiveSteps(long caseId, long processId) {
        return db.processDao().getReadAtActiveSteps(caseId, processId);
    }

    /**
     * Returns the DAO's getAllActiveProcessStepsForCase query as LiveData covering every process
     * of the case.
     */
    public LiveData<List<app.evrinor.incase.roommodel.Steps>> getAllProcessStepsForCase(long caseId) {
        return db.processDao().getAllActiveProcessStepsForCase(caseId);
    }

}
