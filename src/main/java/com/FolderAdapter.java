/*
 * Lists folders in a BaseAdapter. The constructor opens a VideoDatabase and keeps its folder
 * cursor, whose row count is the item count. Each getView moves that shared cursor to the row,
 * reads the folder name, and queries the folder's videos only to count them. A tap on the row
 * opens VideoList_Activity with the folder name as the "folder" extra.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovex.vrplayer.R;
import com.velvovex.vrplayer.VideoList_Activity;

public class FolderAdapter extends BaseAdapter {

    Context context;
    Cursor cursor;
    VideoDatabase database;

    public FolderAdapter(Context context) {

        this.context = context;
        database = new VideoDatabase(context);
        database.open();
        cursor = database.getFolders();

    }


    public int getCount() {
        return cursor.getCount();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is passed in; a recycled row is refilled
        // below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_album, null);
        }

        LinearLayout folder_ll = convertView.findViewById(R.id.folder_ll);
        TextView folder_name = convertView.findViewById(R.id.folder_name);
        TextView video_num = convertView.findViewById(R.id.video_num);


        cursor.moveToPosition(position);
        // Held in a final local so the click listener keeps this row's folder, because the shared
        // cursor moves on with later rows.
        final String folder =cursor.getString(cursor.getColumnIndex("folder"));
        Cursor cursor_videos = database.getVideosInFolder(folder);
        // The singular label is used only for exactly one video: 1 gives "1 Video", while 0 and 3
        // give "0 Videos" and "3 Videos".
        if(cursor_videos.getCount()== 1) {
            video_num.setText(cursor_videos.getCount() + " Video");
        }else{
            video_num.setText(cursor_videos.getCount() + " Videos");
        }
        cursor_videos.close();
        folder_name.setText(folder);

        folder_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, VideoList_Activity.class);
                intent.putExtra("folder",folder);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
