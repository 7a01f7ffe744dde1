/*
 * RecyclerView adapter that draws one button per document. Each bind loads that document's
 * signatures from Room into the shared signatureList field, waiting for the query. checkSignatures
 * and isFullySigned then derive the colour, text and icons from that list. Rows form one rounded
 * block: top corners on the first row, bottom corners on the last, all four when there is a single
 * row. A tap reloads the signatures. An incompletely signed document with several signatories
 * opens PartySelectionActivity; any other document is marked read, may complete its update, and
 * opens in ViewDocumentActivity.
 */
package app.evrinor.incase.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.PartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.DocumentButtonListItemBinding;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentSignature;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DocumentButtonsViewAdapter
    extends RecyclerView.Adapter<DocumentButtonsViewHolder> {

  private List<Document> documents;
  /**
   * Holds the signatures of the document most recently loaded; isFullySigned and checkSignatures
   * read it, so they are only valid straight after a load for the same document.
   */
  private List<DocumentSignature> signatureList;
  private Context context;

  public DocumentButtonsViewAdapter(List<Document> documents, Context context) {
    this.context = context;
    if (documents == null) {
      this.documents = new ArrayList<>();
    } else {
      this.documents = documents;
    }
  }

  @NonNull
  @Override
  public DocumentButtonsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    DocumentButtonListItemBinding binding =
        DocumentButtonListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DocumentButtonsViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull DocumentButtonsViewHolder viewHolder, int position) {

    Document document = getListOfDocuments().get(position);
    AppDatabase db = AppDatabase.getDatabase(context);

    // Blocking pattern: the query runs on a separate thread, but awaitTermination holds this
    // thread until signatureList is filled.
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    executorService.execute(
        () -> {
          signatureList =
              new ArrayList<>(db.signatoriesDao().getSyncSignatoriesForDocument(document.getId()));
        });
    executorService.shutdown();
    try {
      executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    } catch (InterruptedException e) {
    }
    viewHolder.filename.setText(document.getFilename());

    // The radii array holds x/y pairs for top-left, top-right, bottom-right, bottom-left, so
    // {30,30,30,30,0,0,0,0} rounds only the top. The first setCornerRadii is replaced by the
    // branch below. With one document, position 0 is also the last, so all corners are rounded.
    if (position == 0) {
      GradientDrawable buttonGradientDrawable = checkSignatures(viewHolder, position);
      buttonGradientDrawable.setCornerRadii(new float[] {30, 30, 30, 30, 0, 0, 0, 0});

      if (position == documents.size() - 1) {
        buttonGradientDrawable.setCornerRadii(new float[] {30, 30, 30, 30, 30, 30, 30, 30});
      } else {
        buttonGradientDrawable.setCornerRadii(new float[] {30, 30, 30, 30, 0, 0, 0, 0});
      }
      viewHolder.itemView.setBackground(buttonGradientDrawable);
    } else if (position == documents.size() - 1) {
      GradientDrawable buttonGradientDrawable = checkSignatures(viewHolder, position);
      buttonGradientDrawable.setCornerRadii(new float[] {0, 0, 0, 0, 30, 30, 30, 30});
      viewHolder.itemView.setBackground(buttonGradientDrawable);
    } else {
      // Middle rows keep square corners, so the stacked buttons join into one shape.
      GradientDrawable buttonGradientDrawable = checkSignatures(viewHolder, position);
      viewHolder.itemView.setBackground(buttonGradientDrawable);
    }

    viewHolder.itemView.setOnClickListener(
        view -> {
          // Binding other rows has probably overwritten signatureList since this row was bound, so
          // it is reloaded for this document before deciding.
          ExecutorService executorService1 = Executors.newSingleThreadExecutor();
          executorService1.execute(
              () -> {
                signatureList =
                    new ArrayList<>(
                        db.signatoriesDao().getSyncSignatoriesForDocument(document.getId()));
              });
          executorService1.shutdown();
          try {
            executorService1.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
          } catch (InterruptedException e) {
          }
          boolean fullySigned = isFullySigned();
          // For example, 3 signatories with 2 signed goes to party selection. One unsigned
          // signatory, or none at all, goes straight to the viewer.
          if (signatureList.size() > 1 && !fullySigned) {
            Intent intent = new Intent(viewHolder.itemView.getContext(), PartySelectionActivity.class);
            intent.putExtra("DOCUMENT_ID", document.getId());
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            viewHolder.itemView.getContext().startActivity(intent);
          } else {
            // One timestamp is used for the read time, the update's updated-at and, if reached,
            // its completion time.
            Date readAt = new Date();
            ExecutorService executorService2 = Executors.newSingleThreadExecutor();
            executorService2.execute(
                () -> {
                  // Read and completion bookkeeping runs only for updates not yet completed;
                  // viewing an already completed update changes nothing.
                  if (db.updateDao().getSyncUpdate(document.getCaseUpdateId()).getCompletedAt()
                      == null) {
                    // Update document read time
                    db.documentDao().updateReadAt(readAt.getTime(), document.getId());
                    // Update the updated-at time of the owning update
                    db.updateDao().updateUpdatedAt(readAt.getTime(), document.getCaseUpdateId());
                    // Without required signatures, the update is completed once every document
                    // has been read; otherwise once every required signature is completed.
                    long documentCount =
                        db.documentDao().countDocumentForUpdateId(document.getCaseUpdateId());
                    // The counts are taken after updateReadAt, so this document's read is already
                    // included.
                    long signatureCount =
                        db.documentDao()
                            .countRequiredSignaturesNumberForUpdate(document.getCaseUpdateId());
                    // With no required signatures the update completes once every document is
                    // read. For example, 3 documents with this third read gives documentReadCount
                    // 3, which equals documentCount 3.
                    if (signatureCount == 0) {
                      long documentReadCount =
                          db
                              .documentDao()
                              .countAlreadyReadDocumentForUpdateId(document.getCaseUpdateId());
                      if (documentReadCount == documentCount) {
                        db.updateDao()
                            .updateToDoAndCompleted(readAt.getTime(), document.getCaseUpdateId());
                      }
                    } else {
                      long signatureCompletedCount =
                          db
                              .documentDao()
                              .countSignaturesCompletedForUpdate(document.getCaseUpdateId());
                      // Otherwise completion needs every required signature done, for example 4
                      // completed out of 4 required.
                      if (signatureCount == signatureCompletedCount) {
                        db.updateDao()
                            .updateToDoAndCompleted(readAt.getTime(), document.getCaseUpdateId());
                      }
                    }
                  }
                });
            // Waiting here makes the database writes finish before the viewer opens.
            executorService2.shutdown();
            try {
              executorService2.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
              Timber.e(e);
            }
            Intent intent = new Intent(viewHolder.itemView.getContext(), ViewDocumentActivity.class);
            intent.putExtra("DOCUMENT_ID", document.getId());
            intent.putExtra("IS_FULLY_SIGNED", fullySigned);
            // NO_HISTORY drops the viewer from the back stack once the user leaves it.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            viewHolder.itemView.getContext().startActivity(intent);
          }
        });
  }

  /**
   * Both size branches give the same colours: action_complete_background when fully signed and
   * action_background otherwise. For example, 2 of 2 signed gives the complete colour, "tap to
   * view" and the tick. A document with no signatures counts as fully signed, so it also shows
   * "tap to view", but with the letter icon and no tick.
   */
  private GradientDrawable checkSignatures(DocumentButtonsViewHolder viewHolder, int position) {
    GradientDrawable buttonGradientDrawable = new GradientDrawable();
    buttonGradientDrawable.setShape(GradientDrawable.RECTANGLE);
    boolean fullySigned = isFullySigned();
    if (signatureList.size() < 2) {
      if (!fullySigned) {
        buttonGradientDrawable.setColor(viewHolder.itemView.getContext().getColor(R.color.action_background));
      } else {
        buttonGradientDrawable.setColor(viewHolder.itemView.getContext().getColor(R.color.action_complete_background));
      }
    }
    if (signatureList.size() > 1) {
      if (fullySigned) {
        buttonGradientDrawable.setColor(viewHolder.itemView.getContext().getColor(R.color.action_complete_background));
      } else {
        buttonGradientDrawable.setColor(viewHolder.itemView.getContext().getColor(R.color.action_background));
      }
    }
    if (fullySigned) {
      viewHolder.actionTitle.setText(R.string.tap_to_view_text);
      viewHolder.completedIcon.setVisibility(View.VISIBLE);
      viewHolder.icon.setImageResource(R.drawable.item_document);
    } else {
      viewHolder.actionTitle.setText(R.string.tap_to_sign_text);
      viewHolder.completedIcon.setVisibility(View.INVISIBLE);
      viewHolder.icon.setImageResource(R.drawable.item_document);
    }
    if (signatureList.size() == 0) {
      viewHolder.icon.setImageResource(R.drawable.item_letter);
      viewHolder.completedIcon.setVisibility(View.INVISIBLE);
    }
    return buttonGradientDrawable;
  }

  /**
   * Rules: no signatures counts as fully signed; one signature needs its signedAt set; several
   * need every signedAt set. For example, 3 with 2 signed gives false.
   */
  public boolean isFullySigned() {
    boolean fullySigned = signatureList.size() == 1 && signatureList.get(0).getSignedAt() != null;
    if (signatureList.size() > 1) {
      int signedSignatures = 0;
      for (DocumentSignature signature : signatureList) {
        if (signature.getSignedAt() != null) {
          signedSignatures++;
        }
      }
      fullySigned = signedSignatures == signatureList.size();
    }
    if (signatureList.size() == 0) {
      fullySigned = true;
    }
    return fullySigned;
  }

  @Override
  public int getItemCount() {
    return documents.size();
  }

  public List<Document> getListOfDocuments() {

    return documents;
  }

  /**
   * Does not notify the RecyclerView, and a null list is kept as is, so getItemCount would then
   * throw.
   */
  public void setDocuments(List<Document> documents) {
    this.documents = documents;
  }
}
