/*
 * Big-file screen, registered at the router path /space_file/big. startLoading creates a
 * BigFileScanner whose callback sends the grouped file lists to onFilesLoaded. onFilesLoaded
 * passes them to the inherited loadData with the title "大文件" and the value 3. createFragment
 * builds a BigFileFragment for a given position.
 */
package com.daldedex.spacefile.bigfile;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.BigFileFragment;
import app.cleaner.BigFileScanner;
import app.cleaner.FileCommonTabActivity;
import app.cleaner.FileItem;
import app.cleaner.SpaceFileBaseFragment;

/**
 * 大文件页面
 *
 */
@Route(path = "/space_file/big")
public final class BigFileActivity extends FileCommonTabActivity {


  public BigFileScanner dataLoader;

  public final void setDataLoader(BigFileScanner dataLoader) {
    this.dataLoader = dataLoader;
  }

  @Override
  public void startLoading() {
    // The callback runs when the scanner delivers results. Scanning itself begins only with
    // startScan below.
    BigFileScanner bigFileScanner = new BigFileScanner(files -> {
      onFilesLoaded(BigFileActivity.this, files);
    }
    );

    setDataLoader(bigFileScanner);
    BigFileScanner fileScanner = this.dataLoader;
    if (fileScanner != null)
      fileScanner.startScan();
  }

  public static final void onFilesLoaded(BigFileActivity activity, List<ArrayList<FileItem>> it) {
    activity.loadData("大文件", 3, it);
  }

  @Override
  public SpaceFileBaseFragment createFragment(int position, String title, int defaultSelectedSize, List<? extends FileItem> localDate, SelectionDispatcher iSynchronousDataImpl) {
    BigFileFragment fragment = new BigFileFragment(title, defaultSelectedSize, localDate, iSynchronousDataImpl);
    Bundle args = new Bundle();
    // Stores the position in the fragment arguments under CM_POSITION.
    args.putInt("CM_POSITION", position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getPageTitle() {
    return "大文件清理";
  }

  @Override
  public String getScreenName() {
    return "space_big_file";
  }
}
