package app.evrinor.incase.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.DocumentButtonListItemBinding;
import app.evrinor.incase.networking.CaseUpdatesApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.otp.OTPActivity;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentSignature;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.videocall.VideoCallListener;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This class is an adapter for the update item buttons in a update recyclerview
 */
public class UpdateItemsAdapter extends RecyclerView.Adapter<DocumentButtonsViewHolder> {

    /**
     * first holds documents and second questionnaires, and either may be null. Adapter positions
     * list all documents first, then all questionnaires.
     */
    private Pair<List<Document>, List<Questionnaires>> updateItemList;
    /**
     * Shared by every bind and click. Each one overwrites it with the signatures of the document
     * it handles, and isFullySigned and checkSignatures read it.
     */
    private List<DocumentSignature> signatureList;
    private Context context;
    private long updateId;
    private VideoCallListener videoCallListener;
    /**
     * Written on the click's worker thread and read after that thread has been awaited.
     */
    private int numberOfWitnessesForDocumentId = 0;

    //Update the button list and new data
    public void setUpdateItemList(Pair<List<Document>, List<Questionnaires>> updateItemList) {

        // Replaces the lists without notifying the adapter.
        this.updateItemList = updateItemList;

    }

    //Class Constructor
    public UpdateItemsAdapter(Pair<List<Document>, List<Questionnaires>> updateItemList, long updateId, Context context) {
        this.updateItemList = updateItemList;
        this.updateId = updateId;
        this.context = context;
    }

    //Inflate the view holder
    @NonNull
    @Override
    public DocumentButtonsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DocumentButtonListItemBinding binding = DocumentButtonListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new DocumentButtonsViewHolder(binding);
    }

    //Positions within the document list are bound as documents, the remaining positions as questionnaires
    @Override
    public void onBindViewHolder(DocumentButtonsViewHolder documentButtonsViewHolder, int position) {

        // A position below the document count is a document; any later position is a
        // questionnaire. With 2 documents and 3 questionnaires, position 3 is questionnaire index
        // 1.
        if (updateItemList.first != null && position < updateItemList.first.size()) {
            bindDocumentHolder(documentButtonsViewHolder, position);
        } else if (updateItemList.second != null) {
            bindQuestionnaireHolder(documentButtonsViewHolder, position);
        }
    }


    /**
     * This method will match each document object with its relative viewholder within a update card
     * - Updates the ViewHolder with two textviews representing the document title and it's state (Signed / Not-signed)
     * - Updates the ViewHolder icons and color gradient based on document state.
     * - onClickListener will open the OTP, party selection or view document page
     */
    private void bindDocumentHolder(DocumentButtonsViewHolder documentButtonsViewHolder, int position) {

        if (updateItemList.first != null) {
            Document document = updateItemList.first.get(position);

            AppDatabase appDatabase = AppDatabase.getDatabase(context);

            //Load the signatures for the document
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Bind blocks until the query finishes so checkSignatures below sees this document's
            // signatures.
            executor.execute(() -> {
                signatureList = new ArrayList<>(appDatabase.signatoriesDao().getSyncSignatoriesForDocument(document.getId()));
            });
            executor.shutdown();
            try {
                //Wait for all the DB functions to finish
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
            }

            String fileName = document.getFilename();
            documentButtonsViewHolder.filename.setText(fileName);


            //Set the gradient color and corner style.
            GradientDrawable gradientDrawable = checkSignatures(documentButtonsViewHolder, position);
            // checkSignatures also sets the action title and icons. setGradient then rounds the
            // corners by adapter position.
            setGradient(documentButtonsViewHolder, position, gradientDrawable);

            documentButtonsViewHolder.itemView.setOnClickListener(view -> {

                ExecutorService executor2 = Executors.newSingleThreadExecutor();

                // On click, signatures and counts are read again, since signing or completing may
                // have changed them since bind.
                executor2.execute(() -> {
                    //Get number of signatures for document
                    signatureList = new ArrayList<>(appDatabase.signatoriesDao().getSyncSignatoriesForDocument(document.getId()));

                    //Count required signatures for document and questionnaires for update.
                    long requiredSignatureNumber = appDatabase.documentDao().countRequiredSignaturesNumberForUpdate(updateId) + appDatabase.witnessDao().countRequiredWitnessSignaturesNumberForUpdate(updateId);
                    long requiredQuestionnairesNumber = appDatabase.questionnairesDao().countNumberOfQuestionnairesForUpdate(updateId);
                    long completedQuestionnairesNumber = appDatabase.questionnairesDao().countCompletedQuestionnairesForUpdate(updateId);

                    numberOfWitnessesForDocumentId = appDatabase.witnessDao().countWitnessesForDocumentId(document.getId());

                    //If no signatures or questionnaires are required then mark the case update as complete.
                    if (requiredSignatureNumber == 0 && requiredQuestionnairesNumber == completedQuestionnairesNumber) {
                        Date updatedDate = new Date();
                        appDatabase.updateDao().updateToDoAndCompleted(updatedDate.getTime(), updateId);

                        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

                        //Get the users authorised token
                        String token = prefs.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("read_at", DateUtils.toISO8601UTC(updatedDate));
                        jsonObject.addProperty("completed_at", DateUtils.toISO8601UTC(updatedDate));
                        jsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(updatedDate));

                        CaseUpdatesApi caseUpdatesApi = IncaseApiClient.getAuthorizedInstance(token, false).getCaseUpdatesApi();

                        Call<ResponseBody> call = caseUpdatesApi.updateCaseUpdate(updateId, jsonObject);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                Timber.d("Desk Drawer - Case updated failed");
                            }
                        });
                    }
                });
                executor2.shutdown();
                try {
                    // Waits so numberOfWitnessesForDocumentId and signatureList are current before
                    // the activity is chosen.
                    executor2.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                }

                //Check if document is signed
                boolean isFullySigned = isFullySigned();

                //If the document has witnesses then we need to ask for the OTP
                if (numberOfWitnessesForDocumentId > 0) {
                    // A document with witnesses always goes through OTP, even when fully signed.
                    // This is the only call that passes isTR1Document as true.
                    openActivity(documentButtonsViewHolder.itemView.getContext(), document.getId(), isFullySigned, true, OTPActivity.class);
                    //if the document has more than one signature and it is not fully signed open party selection activity.
                } else if (signatureList.size() > 1 && !isFullySigned) {
                    // Several signatories with at least one unsigned: a party is chosen before
                    // signing.
                    openActivity(documentButtonsViewHolder.itemView.getContext(), document.getId(), false, false, PartySelectionActivity.class);
                } else {
                    Date updatedDate = new Date();
                    //update document readAt time if case update has not been completed yet.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();

                    // The document's readAt and the update's updatedAt are written only while the
                    // update has no completedAt. The wait lets the writes finish before the viewer
                    // opens.
                    executorService.execute(() -> {
                        //if case update is not complete then update the document readAt time.
                        if (appDatabase.updateDao().getSyncUpdate(document.getCaseUpdateId()).getCompletedAt() == null) {
                            appDatabase.documentDao().updateReadAt(updatedDate.getTime(), document.getId());
                            appDatabase.updateDao().updateUpdatedAt(updatedDate.getTime(), document.getCaseUpdateId());
                        }
                    });
                    executorService.shutdown();

                    try {
                        executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    }

                    //Open view document activity
                    openActivity(documentButtonsViewHolder.itemView.getContext(), document.getId(), isFullySigned, false, ViewDocumentActivity.class);
                }
            });
        }
    }

    /**
     * Set the rect corners based on item position
     */
    private void setGradient(DocumentButtonsViewHolder documentButtonsViewHolder, int position, GradientDrawable gradientDrawable) {
        // Corner radii are pairs in the order top-left, top-right, bottom-right, bottom-left. The
        // first row rounds its top, the last row its bottom, and a lone row all four corners, at
        // 30 px. Middle rows stay square.
        if (position == 0) {
            gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
            if (position == getItemCount() - 1) {
                gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            } else {
                gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
            }
            documentButtonsViewHolder.itemView.setBackground(gradientDrawable);
        } else if (position == getItemCount() - 1) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 30, 30, 30, 30});
            documentButtonsViewHolder.itemView.setBackground(gradientDrawable);
        } else {
            documentButtonsViewHolder.itemView.setBackground(gradientDrawable);
        }
    }

    /**
     * This method accepts five parameters and will start a new activity based on the passed class.
     */
    private void openActivity(Context context, long documentId, boolean isFullySigned, boolean isTR1Document, Class<?> cls) {
        Intent viewDocIntent = new Intent(context, cls);
        viewDocIntent.putExtra("DOCUMENT_ID", documentId);
        viewDocIntent.putExtra("IS_FULLY_SIGNED", isFullySigned);
        viewDocIntent.putExtra("IS_TR1_DOCUMENT", isTR1Document);
        // CLEAR_TOP finishes any activities above an existing instance of the target.
        // EXCLUDE_FROM_RECENTS keeps the new task out of the recents list.
        viewDocIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(viewDocIntent);
    }


    /**
     * This method will match each questionnaire object with its relative viewholder within a update card
     * - Updates the ViewHolder with two textviews representing the questionnaire title and it's state (Completed / Not-complete)
     * - Updates the ViewHolder icons and color gradient based on questionnaire state.
     * - onClickListener will now open the questionnaire activity
     */
    private void bindQuestionnaireHolder(DocumentButtonsViewHolder documentButtonsViewHolder, int position) {

        int listPosition;

        if (updateItemList.first != null && !updateItemList.first.isEmpty()) {
            // Questionnaire index is the adapter position minus the document count. When there are
            // no documents the two are equal.
            listPosition = position - updateItemList.first.size();
        } else {
            listPosition = position;
        }


        if (updateItemList.second != null) {
            Questionnaires questionnaire = updateItemList.second.get(listPosition);

            documentButtonsViewHolder.filename.setText(questionnaire.getName());

            // checkCompletedAt takes the questionnaire index, but setGradient takes the adapter
            // position, so corners follow the row's place in the combined list.
            GradientDrawable gradientDrawable = checkCompletedAt(documentButtonsViewHolder, listPosition);

            setGradient(documentButtonsViewHolder, position, gradientDrawable);

            //Open Questionnaire activity
            documentButtonsViewHolder.itemView.setOnClickListener(v -> {
                Intent questionnaireActivity = new Intent(documentButtonsViewHolder.itemView.getContext(), QuestionnaireActivityNew.class);
                questionnaireActivity.putExtra("MESSAGE_ID", questionnaire.getId());
                questionnaireActivity.putExtra("MESSAGE_TITLE", questionnaire.getName());
                documentButtonsViewHolder.itemView.getContext().startActivity(questionnaireActivity);
            });
        }
    }

    /**
     * This method will build an item background based on document signature state
     * - Fully signed documents use the action complete background
     * - Other documents use the action background
     * - Also sets the action title and icons of the view holder
     */
    private GradientDrawable checkSignatures(DocumentButtonsViewHolder documentButtonsViewHolder, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        boolean isFullySigned = isFullySigned();

        // Colour depends only on isFullySigned. The one-or-none and many-signature branches give
        // the same result.
        if (signatureList.size() < 2) {
            if (!isFullySigned) {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_background));
            } else {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_complete_background));
            }

        }

        if (signatureList.size() > 1) {
            if (isFullySigned) {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_complete_background));

            } else {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_background));
            }
        }

        if (isFullySigned) {
            documentButtonsViewHolder.actionTitle.setText(R.string.tap_to_view_text);
            documentButtonsViewHolder.completedIcon.setVisibility(View.VISIBLE);
            documentButtonsViewHolder.icon.setImageResource(R.drawable.item_document);

        } else {
            documentButtonsViewHolder.actionTitle.setText(R.string.tap_to_sign_text);
            documentButtonsViewHolder.completedIcon.setVisibility(View.INVISIBLE);
            documentButtonsViewHolder.icon.setImageResource(R.drawable.item_document);
        }

        // With no signatories, isFullySigned is true, so the letter icon is shown and the
        // completed mark means the letter has been read.
        if (signatureList.size() == 0) {
            documentButtonsViewHolder.icon.setImageResource(R.drawable.item_letter);
            if (updateItemList != null && updateItemList.first != null && updateItemList.first.get(position).getReadAt() != null) {
                documentButtonsViewHolder.completedIcon.setVisibility(View.VISIBLE);

            } else {
                documentButtonsViewHolder.completedIcon.setVisibility(View.INVISIBLE);

            }
        }
        return gradientDrawable;

    }

    //Return true if every signature of the document has been signed, or if the document has no signatures.
    private boolean isFullySigned() {
        // Empty list is true, one signature needs signedAt, and several need all signed. For
        // example, 3 signatures with 2 signed gives false.
        boolean isFullySigned = false;
        if (signatureList.size() == 1 && signatureList.get(0).getSignedAt() != null) {
            isFullySigned = true;
        }
        if (signatureList.size() > 1) {
            int count = 0;
            for (DocumentSignature signature : signatureList) {
                if (signature.getSignedAt() != null) {
                    count++;
                }
            }

            if (count == signatureList.size()) {
                isFullySigned = true;
            }
        }
        if (signatureList.size() == 0) {
            isFullySigned = true;
        }
        return isFullySigned;
    }

    //Check whether a questionnaire has been completed and update the viewholder accordingly.
    private GradientDrawable checkCompletedAt(DocumentButtonsViewHolder documentButtonsViewHolder, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        if (updateItemList.second != null) {
            if (updateItemList.second.get(position).getCompleted_at() != null) {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_complete_background));
                documentButtonsViewHolder.actionTitle.setText("Completed");
                documentButtonsViewHolder.completedIcon.setVisibility(View.VISIBLE);
                documentButtonsViewHolder.icon.setImageResource(R.drawable.item_questionnaire);
            } else {
                gradientDrawable.setColor(documentButtonsViewHolder.itemView.getContext().getColor(R.color.action_background));
                documentButtonsViewHolder.actionTitle.setText(R.string.tap_to_complete_text);
                documentButtonsViewHolder.completedIcon.setVisibility(View.INVISIBLE);
                documentButtonsViewHolder.icon.setImageResource(R.drawable.item_questionnaire);
            }
        }

        return gradientDrawable;
    }

    //Return the combined size of both lists of update items.
    @Override
    public int getItemCount() {
        // A null list counts as zero, and so does no pair at all (the adapter is created before
        // its first pair arrives). Position mapping in onBindViewHolder and the last-row check
        // in setGradient rely on this total.
        int count = 0;
        if (updateItemList == null) {
            return count;
        }
        if (updateItemList.first != null) {
            count += updateItemList.first.size();
        }
        if (updateItemList.second != null) {
            count += updateItemList.second.size();
        }
        return count;
    }


}
