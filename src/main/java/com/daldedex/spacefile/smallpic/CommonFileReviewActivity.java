/*
 * Shows a full-screen, swipeable preview of a file list handed over through PreviewFileStore, with
 * the current file's name and formatted size in two text views. onCreate copies the store's list
 * into datas and empties it, starts at the store's index and attaches an ImagePagerAdapter and a
 * PageChangeListener to the ViewPager. currentPosition decides which entry showCurrentFileInfo
 * displays, so it must be updated before that method is called. onDestroy resets the store, and
 * the back button clears datas before finishing.
 */
package com.daldedex.spacefile.smallpic;

import app.cleaner.R;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.cleaner.FileItem;
import app.cleaner.FormatUtils;
import app.cleaner.ImagePagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.PageChangeListener;
import app.cleaner.PreviewFileStore;

public final class CommonFileReviewActivity extends Activity {
   public ImagePagerAdapter adapter;
   public int currentPosition;
   public ArrayList<FileItem> datas = new ArrayList<>();

   /**
    * Static entry point that lets code holding only the activity redraw the name and size for
    * whatever currentPosition holds now.
    */
   public static final void refreshFileInfo(CommonFileReviewActivity activity) {
      activity.showCurrentFileInfo();
   }

   public final void showCurrentFileInfo() {
      try {
         int position = this.currentPosition;
         ArrayList<FileItem> list = this.datas;
         Intrinsics.checkNotNull(list);
         // Bounds guard: with 3 files, positions 0 to 2 are shown and position 3 leaves the
         // previous text in place; with an empty list nothing is shown.
         if(position <= list.size() - 1) {
            ArrayList<FileItem> currentList = this.datas;
            Intrinsics.checkNotNull(currentList);
            Object item = currentList.get(this.currentPosition);
            Intrinsics.checkExpressionValueIsNotNull(item, "mDatas!![currentPosition]");
            FileItem fileItem = (FileItem)item;
            ((TextView)this.findViewById(R.id.file_review_file_name)).setText(fileItem.name);
            ((TextView)this.findViewById(R.id.file_review_file_desc)).setText(FormatUtils.formatFileSize(fileItem.size));
         }
      } catch (Exception e) {
         // Any failure here, such as a missing view, is only logged, so the screen keeps its old
         // text instead of crashing.
         e.printStackTrace();
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // hide the status bar
      this.getWindow().getDecorView().setSystemUiVisibility(4);
      ActionBar actionBar = this.getActionBar();
      if(actionBar != null) {
         actionBar.hide();
      }

      // hide the status bar and the navigation bar
      this.getWindow().getDecorView().setSystemUiVisibility(6);
      this.setContentView(R.layout.activity_space_common_file_review);
      ArrayList<FileItem> files = PreviewFileStore.getFiles();
      // The elements are copied into this activity's own list before the store's list is cleared,
      // so the pager keeps its data.
      this.datas.addAll(files);
      files.clear();
      // Runs before the pager exists, so it shows the entry the user tapped.
      this.currentPosition = PreviewFileStore.index;
      this.showCurrentFileInfo();
      this.adapter = new ImagePagerAdapter(this, this.datas);
      ((ViewPager)this.findViewById(R.id.file_review_view_page)).setAdapter(this.adapter);
      ((ViewPager)this.findViewById(R.id.file_review_view_page)).setCurrentItem(PreviewFileStore.index);
      // registers the listener that tracks the shown page
      ((ViewPager)this.findViewById(R.id.file_review_view_page)).addOnPageChangeListener(new PageChangeListener(this));
      ((FrameLayout)this.findViewById(R.id.fra_back)).setOnClickListener(view -> onBackClicked(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Resetting the shared store means the next preview starts with no leftover files and at
      // index 0.
      PreviewFileStore.getFiles().clear();
      PreviewFileStore.index = 0;
   }

   /**
    * Only stores the index; the text changes only when showCurrentFileInfo or refreshFileInfo runs
    * afterwards.
    */
   public final void setCurrentPosition(int position) {
      this.currentPosition = position;
   }

   public final ArrayList<FileItem> getDatas() {
      return this.datas;
   }

   public static final void onBackClicked(CommonFileReviewActivity activity, View view) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // The shared list that the adapter was built with is emptied before the activity closes.
      activity.getDatas().clear();
      activity.finish();
   }
}
