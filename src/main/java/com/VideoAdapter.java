/*
 * Shows the videos of a caller-supplied cursor in a RecyclerView, one item_gallery row per cursor
 * row, with name, length, size and a MediaStore thumbnail. Tapping a row stores playback
 * preferences and opens VR_Activity with the folder name, sort value and row position. A long
 * press, or a tap on the info area, opens a details dialog with a Share action. All handlers read
 * the shared cursor, so each first moves it to its holder's current adapter position. Static
 * helpers format durations and byte sizes.
 */
package com;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovex.vrplayer.R;
import com.velvovex.vrplayer.VR_Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * folderName and sortOrder are not used for any query here; they are only passed on to
     * VR_Activity as extras.
     */
    String folderName;
    int sortOrder;

    SharedPreferences.Editor prefsEditor;
    Context context;
    VideoDatabase database;
    /**
     * Owned by the caller. It holds one row per item, and every bind and handler moves its
     * position.
     */
    Cursor cursor;


    public VideoAdapter(Context context, Cursor c, String name, int sort_val) {
        cursor = c;
        this.context = context;
        this.folderName = name;
        this.sortOrder = sort_val;

        database = new VideoDatabase(context);

    }


    /**
     * Splits milliseconds into hours, minutes and seconds, and drops any leftover milliseconds.
     * Hours appear only when nonzero, while minutes and seconds always have two digits. For
     * example, 3725000 gives 1 h with 125000 left, then 2 min with 5000 left, then 5 s, so
     * "1:02:05"; 65000 gives "01:05".
     */
    public static String formatDuration(long millis) {


        int hours = (int) (millis / 3600000);
        int remaining = (int) (millis % 3600000);
        int minutes = remaining / 60000;
        remaining = remaining % 60000;
        int seconds = remaining / 1000;
        String time = "";

        if (hours > 0) {
            time += hours + ":";
        }
        if (minutes < 10) {
            time += "0" + minutes;
        } else {
            time += minutes;
        }

        if (seconds < 10) {
            time += ":" + "0" + seconds;
        } else {
            time += ":" + seconds;
        }

        return time;
    }


    /**
     * Takes exp as the truncated quotient log(bytes)/log(unit) and prints one decimal with the
     * matching prefix, upper-cased for binary units; the decimal separator follows the default
     * locale. For example, 1536 with si false gives exp 1 and 1536/1024 = 1.5, so "1.5 KB"; with
     * si true it gives "1.5 kB". Below one unit, 500 prints "500 B".
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = ("kMGTPE").charAt(exp - 1) + "";
        if (!si) pre = pre.toUpperCase();
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind only sets their contents.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView;
        TextView titleView;
        TextView durationView;
        TextView sizeView;
        TextView notFoundView;
        LinearLayout infoContainer;
        LinearLayout videoContainer;

        VideoViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.video_name);
            durationView = view.findViewById(R.id.duration);
            thumbnailView = view.findViewById(R.id.thumbnail);
            sizeView = view.findViewById(R.id.size);
            videoContainer = view.findViewById(R.id.video_ll);
            infoContainer = view.findViewById(R.id.info_ll);
            notFoundView = view.findViewById(R.id.notfound);

        }

    }

    /**
     * Fills a recycled row from the cursor row at the holder's current adapter position, loads a
     * thumbnail, and attaches the tap, long-press and info handlers; the position argument is not
     * read.
     */
    public void bindViewHolder(final VideoAdapter.VideoViewHolder holder, final int position) {
        cursor.moveToPosition(holder.getAdapterPosition());
        String duration = formatDuration(cursor.getLong(cursor.getColumnIndex("length")));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        holder.durationView.setText(duration);
        holder.titleView.setText(name);
        holder.sizeView.setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")), false));

        // Read once at bind time and captured by the handlers as the MediaStore video id for the
        // thumbnail and the share URI.
        final long vid_id = cursor.getLong(cursor.getColumnIndex("video_id"));
        final ContentResolver crThumb = context.getContentResolver();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 asks for the thumbnail without downsampling.
        options.inSampleSize = 1;

        Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, vid_id,
                MediaStore.Video.Thumbnails.MINI_KIND, options);

        // Falls back to the smaller micro thumbnail when no mini one is returned; if both are
        // null, the image view gets null.
        if (curThumb == null) {
            curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, vid_id,
                    MediaStore.Video.Thumbnails.MICRO_KIND, options);
        }

        holder.thumbnailView.setImageBitmap(curThumb);


        holder.videoContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, VR_Activity.class);
                intent.putExtra("folder_name",folderName);
                intent.putExtra("sort_val",sortOrder);
                // The position is read when the row is tapped, not captured at bind, so it follows
                // rows that have moved since.
                intent.putExtra("position",holder.getAdapterPosition());

                // The preferences are written before startActivity. apply updates the in-memory
                // values at once, so the started activity sees mode 1 and isPaused false even
                // before the disk write finishes.
                prefsEditor = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("mode", 1);
                prefsEditor.putBoolean("isPaused",false);
                prefsEditor.apply();
                context.startActivity(intent);

            }
        });


        holder.videoContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Loads the mini thumbnail again for the larger dialog image, without the micro
                // fallback used in the row.
                Bitmap curThumb_b = MediaStore.Video.Thumbnails.getThumbnail(crThumb, vid_id,
                        MediaStore.Video.Thumbnails.MINI_KIND, options);


                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_videoinfo, null);

                // Moves the shared cursor back to this row, since later binds may have moved it,
                // before its details are read.
                cursor.moveToPosition(holder.getAdapterPosition());

                ImageView thumb = dialogView.findViewById(R.id.thumbnail_big);
                thumb.setImageBitmap(curThumb_b);

                TextView name = dialogView.findViewById(R.id.vid_name);
                TextView res = dialogView.findViewById(R.id.vid_res);
                TextView date = dialogView.findViewById(R.id.vid_date);
                TextView len = dialogView.findViewById(R.id.vid_len);
                TextView size = dialogView.findViewById(R.id.vid_size);
                TextView loc = dialogView.findViewById(R.id.vid_loc);

                name.setText(cursor.getString(cursor.getColumnIndex("name")));
                res.setText(cursor.getString(cursor.getColumnIndex("resolution")));
                // The date column is read as epoch milliseconds and formatted by formatDate.
                date.setText(formatDate(cursor.getLong(cursor.getColumnIndex("date"))));
                len.setText(formatDuration(cursor.getLong(cursor.getColumnIndex("length"))));
                size.setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")), false));
                loc.setText(cursor.getString(cursor.getColumnIndex("path")));


                dialog.setView(dialogView);
                // No action is needed here because the dialog closes itself when a button is
                // pressed.
                dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });


                dialog.setNegativeButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        // Shares the video through a system chooser, using its content URI in the
                        // external video collection, built from vid_id.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, vid_id));
                        context.startActivity(Intent.createChooser(shareIntent, "Share via : "));

                    }
                });


                dialog.show();


                // Returning true consumes the long press, so releasing does not also run the click
                // listener.
                return true;
            }
        });


        // A tap on the info area opens the same details dialog as the long press.
        holder.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap curThumb_b = MediaStore.Video.Thumbnails.getThumbnail(crThumb, vid_id,
                        MediaStore.Video.Thumbnails.MINI_KIND, options);


                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_videoinfo, null);

                cursor.moveToPosition(holder.getAdapterPosition());

                ImageView thumb = dialogView.findViewById(R.id.thumbnail_big);
                thumb.setImageBitmap(curThumb_b);

                TextView name = dialogView.findViewById(R.id.vid_name);
                TextView res = dialogView.findViewById(R.id.vid_res);
                TextView date = dialogView.findViewById(R.id.vid_date);
                TextView len = dialogView.findViewById(R.id.vid_len);
                TextView size = dialogView.findViewById(R.id.vid_size);
                TextView loc = dialogView.findViewById(R.id.vid_loc);

                name.setText(cursor.getString(cursor.getColumnIndex("name")));
                res.setText(cursor.getString(cursor.getColumnIndex("resolution")));
                date.setText(formatDate(cursor.getLong(cursor.getColumnIndex("date"))));
                len.setText(formatDuration(cursor.getLong(cursor.getColumnIndex("length"))));
                size.setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")), false));
                loc.setText(cursor.getString(cursor.getColumnIndex("path")));


                dialog.setView(dialogView);
                dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });


                dialog.setNegativeButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, vid_id));
                        context.startActivity(Intent.createChooser(shareIntent, "Share via : "));


                    }
                });


                dialog.show();
            }
        });

        if (cursor.getCount() == 0) {
            holder.notFoundView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Formats epoch milliseconds in the default time zone and locale, as day, short month, year
     * and 24-hour time. A new SimpleDateFormat is made on each call, so no instance of that
     * non-thread-safe class is shared.
     */
    String formatDate(long ms) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        return sdf.format(cal.getTime());
    }



    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates VideoViewHolder instances, while
     * the adapter is declared with the raw RecyclerView.Adapter type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    /**
     * Inflates with the parent to get its layout params but with attachToRoot false, since
     * RecyclerView attaches the view itself.
     */
    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {

        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }
}
