/*
 * Binds stored messages into a RecyclerView, one message_item row per message, with a separate
 * footer view type for the position just past the end of the list. For each row, a single-thread
 * executor looks up the sender and the attachments from the local Room database, and the bind
 * waits for it. The bind then fills in the sender initials, the subject, a date label, an HTML
 * body with tappable links, and the attachments. Images that already have a local path are loaded
 * from it; the rest are downloaded through the authorized API client, cached as PNG, and their
 * path is stored. Binding an unread message marks it read locally and on the server.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.utilities.AutoResizeTextView;
import app.evrinor.incase.utilities.BitmapUtils;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.ViewGroupUtils;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MessageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type that getItemViewType returns for the position equal to the list size; every other
     * position uses its own index, which is never negative, so the two cannot collide.
     */
    private static final int FOOTER_VIEW = -1;
    private static final String DEFAULT_ICON = "document";
    private Context context;
    private List<Message> messageList;
    /**
     * Sender of the row currently being bound. It is replaced by the database query at the start
     * of initItemLayout and then read by setSenderName, so it only ever describes the most recent
     * bind.
     */
    private MessagingUser messagingUser;
    /**
     * Attachments of the row currently being bound, reassigned by the same background query as
     * messagingUser.
     */
    private List<Attachment> attachment;
    private AppDatabase db;
    /**
     * Read once in the constructor from the "EMAIL" preference and compared with sender emails to
     * tell the user's own messages from others; a fallback string is used when no email is stored.
     */
    private String currentLoginUserEmail;
    private MessagingRecyclerViewClickListener messagingRecyclerViewClickListener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MessageAdapter(HomeMessageFragment activity, List<Message> messageList, Context context, MessagingRecyclerViewClickListener messagingRecyclerViewClickListener) {
        this.messagingUser = new MessagingUser();
        attachment = new ArrayList<>();
        this.messageList = messageList;
        this.context = context;
        this.messagingRecyclerViewClickListener = messagingRecyclerViewClickListener;
        // The fragment must be attached to its activity here, since getActivity() is dereferenced
        // to reach the application context.
        db = AppDatabase.getDatabase(activity.getActivity().getApplicationContext());
        final SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        currentLoginUserEmail = sharedPref.getString("EMAIL", "DEFAULT!!!");
        // Pairs with getItemId, which returns message IDs, so RecyclerView can keep a message's
        // views across notifyDataSetChanged while the same message stays in the list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Any position outside the list, such as the footer position, falls back to the base
        // adapter's default id.
        if (messageList != null && messageList.size() > 0 && position < messageList.size()) {
            return messageList.get(position).getMessageId();
        }
        return super.getItemId(position);
    }

    /**
     * In onCreateViewHolder, we inflate a layout and return a ProcessHeaderFooterViewHolder
     * or MessageItemViewHolder object, depending on the view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than -1 gets a message row; because types are positions, each
        // position has its own view pool.
        if (viewType != FOOTER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
            return new MessageItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_header_footer_layout, parent, false);
            return new ProcessHeaderFooterViewHolder(view);
        }
    }

    /**
     * Here is where we bind the data to the views
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            initItemLayout((MessageItemViewHolder) holder, position);
        } else {
            initTitleOrFooter((ProcessHeaderFooterViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the messages; a null list counts as empty.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     */
    @Override
    public int getItemViewType(int position) {
        // Needs a non-null messageList. Position N, where N is the list size, maps to the footer;
        // any other position returns itself, e.g. position 3 has view type 3.
        return position == messageList.size() ? FOOTER_VIEW : position;
    }

    // the HeaderFooterViewHolder that will hold the view elements
    static class ProcessHeaderFooterViewHolder
            extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        ProcessHeaderFooterViewHolder(View v) {
            super(v);
            titleTextView = v.findViewById(R.id.process_title);
        }
    }

    // our ViewHolder containing the views of a single message
    static class MessageItemViewHolder
            extends RecyclerView.ViewHolder {
        private TextView nameTextViewCircle;
        private AutoResizeTextView nameTextView;
        private TextView dateTextView;
        private TextView messageTitleTextView;
        private TextView messageBodyTextView;
        private ImageView messageSenderImage;
        private ImageView imageAttachmentImageView;
        private RecyclerView otherAttachmentRecycleView;
        private FlowLayout imageFlowLayout;
        private LinearLayout messageLayout;

        MessageItemViewHolder(View v) {
            super(v);
            nameTextViewCircle = v.findViewById(R.id.messaging_name_circle);
            nameTextView = v.findViewById(R.id.messaging_name_tv);
            dateTextView = v.findViewById(R.id.messaging_date);
            messageSenderImage = v.findViewById(R.id.messaging_send_image);
            messageTitleTextView = v.findViewById(R.id.messaging_message_title_tv);
            messageBodyTextView = v.findViewById(R.id.messaging_message_body_tv);
            imageAttachmentImageView = v.findViewById(R.id.messaging_image_attachment);
            imageFlowLayout = v.findViewById(R.id.messaging_image_flow_layout);
            messageLayout = v.findViewById(R.id.message_layout);
            otherAttachmentRecycleView = v.findViewById(R.id.other_attachment_recycle_view);
        }
    }

    /**
     * Sorts the caller's list in place, oldest first, then redraws every row. The list must be
     * non-null, and every message needs a non-null creation date or the comparator throws.
     */
    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
        Collections.sort(messageList, MessageAdapter::compareMessagesByCreatedAt);
        notifyDataSetChanged();
    }

    /**
     * Ascending order by creation time: a message created earlier sorts before one created later.
     */
    private static int compareMessagesByCreatedAt(Message m1, Message m2) {
        return m1.getCreated_at().compareTo(m2.getCreated_at());
    }

    /**
     * Initialize the item layout
     */
    private void initItemLayout(MessageItemViewHolder h, int position) {
        // Holders are reused, and image thumbnails and spinners are added rather than reused, so
        // the previous bind's views are removed first.
        h.imageFlowLayout.removeAllViewsInLayout();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Message message = messageList.get(position);
        long messageId = messageList.get(position).getMessageId();
        // Both fields are overwritten here and read only after the executor finishes, so the rest
        // of the bind sees this message's sender and attachments.
        executorService.execute(() -> {
            messagingUser = db.messageDao().getSyncMessageUser(message.getUser_id());
            attachment = db.messageDao().getSyncMessageAttachment(messageId);
        });
        executorService.shutdown();
        try {
            // Blocks the calling thread until the query finishes, with no practical time limit; an
            // interrupt is swallowed and binding goes on with whatever the fields hold.
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
        }
        // The name is set from the user only when that user has an email. A null or blank name
        // falls back to the default string.
        if (messagingUser != null) {
            if (messagingUser.getEmail() != null) {
                setSenderName(h, messagingUser.getName() != null && !messagingUser.getName().trim().isEmpty() ? messagingUser.getName().trim() : context.getResources().getString(R.string.default_message_name));
            }
            // Own messages hide the subject here and others show it when present, but the check
            // below runs for every message and sets the final visibility.
            if (messagingUser.getEmail() != null && messagingUser.getEmail().equals(currentLoginUserEmail)) {
                h.messageTitleTextView.setVisibility(View.GONE);
            } else {
                if (message.getSubject() != null) {
                    h.messageTitleTextView.setText(message.getSubject());
                    h.messageTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    h.messageTitleTextView.setVisibility(View.GONE);
                }
            }
        }
        // A non-blank sender_name on the message replaces the user's name. It is passed untrimmed,
        // so the label keeps any surrounding spaces, while the initials ignore them.
        if (message.getSender_name() != null && !message.getSender_name().trim().isEmpty()) {
            setSenderName(h, message.getSender_name());
        }
        // Decides the subject for every message, whoever sent it: a non-blank subject is shown,
        // and a null or blank one hides the title.
        if (message.getSubject() != null && !message.getSubject().trim().equals("")) {
            h.messageTitleTextView.setText(message.getSubject());
            h.messageTitleTextView.setVisibility(View.VISIBLE);
        } else {
            h.messageTitleTextView.setVisibility(View.GONE);
        }
        if (attachment != null && attachment.size() > 0) {
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
            h.otherAttachmentRecycleView.setLayoutManager(horizontalLayoutManager);
            // A fresh file list is created on each bind with an empty list, and file attachments
            // are added to it below.
            OtherAttachmentAdapter otherAttachmentAdapter = new OtherAttachmentAdapter(context, new ArrayList<>(), false, messagingRecyclerViewClickListener);
            otherAttachmentAdapter.clearFileNameList();
            h.otherAttachmentRecycleView.setAdapter(otherAttachmentAdapter);
            // getType must be non-null and is compared after trimming; types other than "file" and
            // "image" are skipped. A null file path means the image is not stored locally yet, so
            // it is downloaded.
            for (Attachment attachment_f : attachment) {
                if (attachment_f.getFilePath() == null) {
                    if (attachment_f.getType().trim().equals("file")) {
                        otherAttachmentAdapter.addFileName(new OtherAttachmentItem(attachment_f.getFilename(), attachment_f.getId(), false));
                        h.otherAttachmentRecycleView.setVisibility(View.VISIBLE);
                    }
                    if (attachment_f.getType().trim().equals("image")) {
                        h.imageAttachmentImageView.setVisibility(View.VISIBLE);
                        // Adds a spinner to the flow layout at once; the download callback later
                        // replaces it with the thumbnail or an unavailable icon.
                        downloadFile(h, attachment_f);
                    }
                } else {
                    if (attachment_f.getType().trim().equals("file")) {
                        otherAttachmentAdapter.addFileName(new OtherAttachmentItem(attachment_f.getFilename(), attachment_f.getId(), false));
                        h.otherAttachmentRecycleView.setVisibility(View.VISIBLE);
                    }
                    if (attachment_f.getType().trim().equals("image")) {
                        h.imageAttachmentImageView.setVisibility(View.VISIBLE);
                        ImageView imageView = new ImageView(context);
                        // Each thumbnail is 200x200 pixels with a 20-pixel margin on every side,
                        // so it takes 240x240 in the flow layout.
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(200, 200);
                        lp.setMargins(20, 20, 20, 20);
                        // The bitmap is decoded from the stored path on the binding thread, then
                        // handed to Glide.
                        Bitmap bitmap = BitmapUtils.getBitmap(attachment_f.getFilePath());
                        Glide.with(context)
                                .load(bitmap)
                                .into(imageView);
                        imageView.setOnClickListener(v -> {
                            Intent i = new Intent(context, ViewImageActivity.class);
                            // The viewer receives the file path under "BitmapImage", not the
                            // bitmap itself.
                            i.putExtra("BitmapImage", attachment_f.getFilePath());
                            // Lets startActivity work when the adapter's context is not an
                            // Activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        });
                        h.imageFlowLayout.addView(imageView, lp);
                    }
                }
            }
        } else {
            // With no attachments, both areas are hidden; the flow layout was already emptied at
            // the top of the bind.
            h.imageAttachmentImageView.setVisibility(View.GONE);
            h.otherAttachmentRecycleView.setVisibility(View.GONE);
        }
        // Captured once, so the local read time and the read_at sent to the server are the same
        // instant.
        Date date = new Date();
        Date createdAt = message.getCreated_at();
        // Both the "today" test and isYesterday use the device's local time zone. createdAt must
        // not be null.
        if (android.text.format.DateUtils.isToday(createdAt.getTime())) {
            // Display the time
            SimpleDateFormat sim = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            String time = sim.format(createdAt);
            h.dateTextView.setText(time);
        } else if (isYesterday(createdAt)) {
            h.dateTextView.setText("Yesterday");
        } else {
            // Older messages show day, abbreviated month name and four-digit year, separated by
            // dashes.
            SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String dateValue = sim.format(createdAt);
            h.dateTextView.setText(dateValue);
        }
        String messageBody = message.getMessage();
        if (messageBody != null) {
            // Newlines become <br /> before parsing, because HTML parsing treats raw line breaks
            // as spaces; e.g. "a\nb" becomes "a<br />b" and keeps its two lines.
            h.messageBodyTextView.setText(Html.fromHtml(messageBody.replace("\n", "<br />")));
            // The listener runs link clicks itself. It reads the text on every touch, so it also
            // finds the spans that LinkifyCompat adds next for web addresses, emails and phone
            // numbers.
            h.messageBodyTextView.setOnTouchListener(getListener());
            LinkifyCompat.addLinks(h.messageBodyTextView, Linkify.ALL);
        }
        // call Read At
        if (message.getRead_at() == null) {
            // Setting read_at on the in-memory message first means a later rebind of the same
            // object skips this whole block.
            message.setRead_at(date);
            ExecutorService mesExcService = Executors.newSingleThreadExecutor();
            mesExcService.execute(() -> {
                db.messageDao().updateReadAt(date, messageId);
            });
            mesExcService.shutdown();
            try {
                mesExcService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
            }
            JsonObject rootObjectJson = new JsonObject();
            rootObjectJson.addProperty("read_at", DateUtils.toISO8601UTC(date));
            final SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            // The stored login token authorizes the request; a fallback string is used when none
            // is stored.
            String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
            IncaseApiClient.getAuthorizedInstance(loginToken, false)
                    .getMessagingApi()
                    .updateMessage(messageId, rootObjectJson)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            // Neither callback acts on the result, so the local read time stays
                            // set whatever the server answers.
                            response.isSuccessful();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        }
                    });
        }
    }

    /**
     * Maps a touch to a character offset by removing the padding and adding the scroll, then
     * finding the line and the horizontal offset. For example, a touch at x=50 with 16 pixels of
     * left padding and no scroll lands at x=34 within the text. DOWN and UP over a link are
     * consumed, so the link fires once, on UP; any other touch returns false so the TextView
     * handles it.
     */
    private View.OnTouchListener getListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wraps the current text as a Spannable so its click spans can be queried at the
                // touched offset.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range returns every span covering that offset; if several
                    // overlap, only the first one is clicked.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Builds one upper-case initial for each whitespace-separated word, so "alpha beta" gives
     * "AB". The name must contain at least one non-whitespace character, or substring(0, 1)
     * throws. A missing user or email colours the sender as another user.
     */
    private void setSenderName(@NonNull MessageItemViewHolder h, String name) {
        StringBuilder initials = new StringBuilder();
        h.nameTextView.setText(name);
        String[] indParts = name.trim().split("\\s+");
        for (String part : indParts) {
            initials.append(part.substring(0, 1).toUpperCase());
        }
        h.nameTextViewCircle.setText(initials.toString());
        Drawable drawable = h.nameTextViewCircle.getBackground();
        String email = messagingUser != null && messagingUser.getEmail() != null ? messagingUser.getEmail() : "";
        // The three drawable kinds are treated alike: for the user's own email the user colour is
        // set and the sender image shown; otherwise the other colour is set and the image hidden.
        // Other background types keep their colour and the image's visibility.
        if (drawable instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            if (email.equals(currentLoginUserEmail)) {
                h.messageSenderImage.setVisibility(View.VISIBLE);
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, R.color.general_user_message_icon_background));
            } else {
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, R.color.general_fee_earner_message_icon_background));
                h.messageSenderImage.setVisibility(View.GONE);
            }
        } else if (drawable instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            if (email.equals(currentLoginUserEmail)) {
                h.messageSenderImage.setVisibility(View.VISIBLE);
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.general_user_message_icon_background));
            } else {
                h.messageSenderImage.setVisibility(View.GONE);
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.general_fee_earner_message_icon_background));
            }
        } else if (drawable instanceof ColorDrawable) {
            // cast to 'ColorDrawable'
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            if (email.equals(currentLoginUserEmail)) {
                h.messageSenderImage.setVisibility(View.VISIBLE);
                colorDrawable.setColor(ContextCompat.getColor(context, R.color.general_user_message_icon_background));
            } else {
                h.messageSenderImage.setVisibility(View.GONE);
                colorDrawable.setColor(ContextCompat.getColor(context, R.color.general_fee_earner_message_icon_background));
            }
        }
    }

    /**
     * Adds one day and asks whether the result falls today, in local time; e.g. a message sent
     * yesterday at 23:00 lands at 23:00 today, so this returns true.
     */
    public static boolean isYesterday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Puts a 100x100 spinner in the flow layout, then requests the attachment asynchronously.
     * Retrofit on Android runs these callbacks on the main thread, which is why they can replace
     * views directly.
     */
    private void downloadFile(MessageItemViewHolder h, Attachment attachment) {
        final SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The fallback string is sent when no login token is stored.
        String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");
        ProgressBar progressBar = new ProgressBar(context, null,android.R.attr.progressBarStyleSmall);
        progressBar.getIndeterminateDrawable().setColorFilter(context.getColor(R.color.badge_background_color_transparent), PorterDuff.Mode.MULTIPLY);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(100, 100);
        lp.setMargins(20,20,20,20);
        h.imageFlowLayout.addView(progressBar, lp);
        IncaseApiClient.getAuthorizedInstance(loginToken, false)
                .getMessagingApi()
                .getAttachment(attachment.getId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // The whole body is decoded into one bitmap. A body that cannot be
                            // decoded is handed to onFailure, so it shows the same unavailable
                            // icon as a network error.
                            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            if (bitmap == null) {
                                onFailure(call, new IOException("Attachment could not be decoded"));
                                return;
                            }
                            // getName drops any directory parts of the server filename, so the
                            // file always lands directly in the attachment's own folder in the cache dir.
                            File file = new File(new File(context.getCacheDir(), String.valueOf(attachment.getId())), new File(attachment.getFilename()).getName());
                            // The file is written in the background and this code does not wait
                            // for it; the thumbnail below is drawn from the decoded bitmap, not
                            // from the file.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(() -> {
                                try {
                                    // Creates the folder named after the attachment id. When
                                    // createNewFile returns false, the file already exists, and
                                    // the write below still replaces its contents.
                                    file.getParentFile().mkdirs();
                                    if (file.createNewFile()) {
                                        Timber.d("File successfully created");
                                    } else {
                                        Timber.d("Error while creating the file");
                                    }
                                } catch (IOException e) {
                                    Timber.e(e);
                                }
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 0 has no effect on
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                                byte[] bitmapdata = bos.toByteArray();
                                try (FileOutputStream foStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
                                    foStream.write(bitmapdata);
                                    foStream.flush();
                                    foStream.close();
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            });
                            executor.shutdown();
                            // Stores the absolute path, so the next bind of this message takes the
                            // local-path branch instead of downloading again; the code waits for
                            // this update.
                            final AppDatabase db = AppDatabase.getDatabase(context);
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            executorService.execute(() -> db.messageDao().updateFilePath(attachment.getId(), file.getAbsolutePath()));
                            executorService.shutdown();
                            try {
                                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            } catch (InterruptedException e) {
                            }
                            ImageView imageView = new ImageView(context);
                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(200, 200);
                            lp.setMargins(20,20,20,20);
                            Glide.with(context)
                                    .load(bitmap)
                                    .into(imageView);
                            imageView.setOnClickListener(v -> {
                                Intent i = new Intent(context, ViewImageActivity.class);
                                i.putExtra("BitmapImage", file.getAbsolutePath());
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Started from the application context with NEW_TASK, and passes
                                // the cached file's path rather than the bitmap.
                                context.getApplicationContext().startActivity(i);
                            });
                            imageView.setLayoutParams(lp);
                            // The spinner is swapped for the thumbnail in place. The row is then
                            // re-measured because its slot grows from 140 to 240 pixels square.
                            ViewGroupUtils.replaceView(progressBar, imageView);
                            h.messageLayout.invalidate();
                            h.messageLayout.requestLayout();
                        } else {
                            // A non-success HTTP status shows a 100x100 unavailable icon in the
                            // spinner's place; tapping it shows a download-problem toast.
                            ImageView imageView = new ImageView(context);
                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(100, 100);
                            lp.setMargins(20,20,20,20);
                            Glide.with(context)
                                    .load(context.getResources().getDrawable(R.drawable.unavailable))
                                    .into(imageView);
                            imageView.setLayoutParams(lp);
                            ViewGroupUtils.replaceView(progressBar, imageView);
                            imageView.setOnClickListener(v ->
                                    Toast.makeText(context, context.getResources().getString(R.string.problem_with_downloading_file), Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Handles network errors and undecodable bodies by showing the unavailable
                        // icon in the spinner's slot, with the same tap toast.
                        ImageView imageView = new ImageView(context);
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(100, 100);
                        lp.setMargins(20,20,20,20);
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.unavailable, null));
                        imageView.setLayoutParams(lp);
                        ViewGroupUtils.replaceView(progressBar, imageView);
                        imageView.setOnClickListener(v ->
                                Toast.makeText(context, context.getResources().getString(R.string.problem_with_downloading_file), Toast.LENGTH_SHORT).show());
                    }
                });
    }

    private void initTitleOrFooter(ProcessHeaderFooterViewHolder vh, int position) {
        // The footer shows an empty title; the position is not used.
        vh.titleTextView.setText("");
    }

    /**
     * Makes the item view visible again whenever it is attached to the window.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder h) {
        super.onViewAttachedToWindow(h);
        h.itemView.setVisibility(View.VISIBLE);
    }
}
