/*
 * Collects documents, zip archives, videos, images and audio from the MediaStore, plus the files
 * directly inside the Download folder, and sorts each kind into five lists indexed by
 * FormatUtils.getAgeLevel of the modification time. load first checks whether ScanQueues already
 * holds a non-empty result for the current type and, if so, passes it straight to the listener.
 * Otherwise it allocates the bucket lists and runs scanMedia on a background thread. scanMedia
 * fills the per-kind lists, totals and buckets, publishes them into ScanQueues, then posts a
 * message so ResultHandler hands the buckets for type to the listener. setType must come before
 * load: with the default type 0 no cached queue is used and the handler delivers nothing.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class MediaLoader {
	public ContentResolver resolver;
	/**
	 * Byte totals per kind, summed by scanMedia and copied into ScanQueues; scanMedia resets all
	 * of them except downloadSize.
	 */
	public long imageSize = 0;
	public long audioSize = 0;
	public long zipSize = 0;
	public long videoSize = 0;
	public long docSize = 0;
	public long downloadSize = 0;

	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread even though scanMedia
	 * runs on a worker thread.
	 */
	public class ResultHandler extends Handler {
		public ResultHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Types 2, 14 and 15 all share the document buckets. A type with no matching branch
			// gets no callback at all.
			if (MediaLoader.getType(MediaLoader.this) == 2 ||
					type == 14 ||
					type == 15) {
				listener.onQueuesReady(docBuckets);
			} else if (MediaLoader.getType(MediaLoader.this) == 8) {
				listener.onQueuesReady(zipBuckets);
			}
			else if (MediaLoader.getType(MediaLoader.this) == 5) {
				listener.onQueuesReady(videoBuckets);
			}
			else if (MediaLoader.getType(MediaLoader.this) == 4) {
				listener.onQueuesReady(imageBuckets);
			}
			else if (MediaLoader.getType(MediaLoader.this) == 6) {
				listener.onQueuesReady(audioBuckets);
			}
			else if (MediaLoader.getType(MediaLoader.this) == 20) {
				listener.onQueuesReady(downloadBuckets);
			}
		}
	}
	/**
	 * Category code set through setType; it selects both the cached ScanQueues entry in load and
	 * the bucket list that ResultHandler delivers.
	 */
	public int type;

	public boolean scanned = false;
	public QueueCallback listener;
	public ArrayList<FileItem> docs = new ArrayList<>();
	public ArrayList<FileItem> images = new ArrayList<>();
	public ArrayList<FileItem> zips = new ArrayList<>();
	public ArrayList<FileItem> videos = new ArrayList<>();
	public ArrayList<FileItem> audios = new ArrayList<>();
	public ArrayList<FileItem> downloads = new ArrayList<>();
	/**
	 * Allocated in load, filled by scanMedia, and then assigned by reference into the ScanQueues
	 * static fields, so later changes to these lists show up there.
	 */
	public ArrayList<ArrayList<FileItem>> videoBuckets = new ArrayList<>();
	public ArrayList<ArrayList<FileItem>> docBuckets = new ArrayList<>();
	public ArrayList<ArrayList<FileItem>> downloadBuckets = new ArrayList<>();
	public ArrayList<ArrayList<FileItem>> zipBuckets = new ArrayList<>();
	public ArrayList<ArrayList<FileItem>> imageBuckets = new ArrayList<>();
	public ArrayList<ArrayList<FileItem>> audioBuckets = new ArrayList<>();
	/**
	 * Created at construction and always tied to the main looper, whatever thread builds the
	 * MediaLoader.
	 */
	public Handler handler = new ResultHandler();
	public MediaLoader(QueueCallback cb) {
		this.listener = cb;
	}

	/**
	 * When a cached queue is used, load returns at once: no scan runs, no message is posted and
	 * the bucket lists stay empty.
	 */
	public void load() {
		if ( this.type == 2 ||
				type == 15 ||
				type == 14) {
			// size() counts buckets, not files, so once a scan has published its five lists this
			// path is taken even if every bucket is empty.
			if ( ScanQueues.firstQueue != null && ScanQueues.firstQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.firstQueue);
				return;
			}
		}
		else if ( type == 8)
		{
			if ( ScanQueues.secondQueue != null && ScanQueues.secondQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.secondQueue);
				return;
			}
		}
		else if ( type == 5)
		{
			if ( ScanQueues.fourthQueue != null && ScanQueues.fourthQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.fourthQueue);
				return;
			}
		}
		else if ( type == 4)
		{
			if ( ScanQueues.thirdQueue != null && ScanQueues.thirdQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.thirdQueue);
				return;
			}
		}
		else if ( type == 6)
		{
			if ( ScanQueues.fifthQueue != null && ScanQueues.fifthQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.fifthQueue);
				return;
			}
		}
		else if (type == 20){
			if ( ScanQueues.sixthQueue != null && ScanQueues.sixthQueue.size() > 0)
			{
				listener.onQueuesReady(ScanQueues.sixthQueue);
				return;
			}
		}

		// scanMedia indexes these with getAgeLevel, so the five lists must exist before it runs. A
		// second uncached load appends five more, and indices 0 to 4 still refer to the first
		// ones.
		for ( int i = 0 ; i < 5 ; i++)
			videoBuckets.add(new ArrayList<>());
		for ( int i = 0; i < 5 ; i++)
			docBuckets.add(new ArrayList<>());
		for ( int i = 0; i < 5; i++)
			imageBuckets.add(new ArrayList<>());
		for ( int i = 0; i < 5; i++)
			zipBuckets.add(new ArrayList<>());
		for ( int i = 0; i < 5; i++)
			audioBuckets.add(new ArrayList<>());
		for ( int i = 0; i < 5; i++)
			downloadBuckets.add(new ArrayList<>());

		// The MediaStore queries and file checks run off the main thread; the result comes back
		// only through handler.
		new Thread(() -> {
			ContentResolver resolver1 =
					AppContext.instance.getContentResolver();
			MediaLoader.this.scanMedia(resolver1);
		}).start();
	}

	public static int getType(MediaLoader loader) {
		return loader.type;
	}

    public void setType(int mType) {
		this.type = mType;
    }
    @SuppressLint("Range")
	public final void scanMedia(ContentResolver resolver2) {
		this.resolver = resolver2;

		audioSize = 0;
		docSize = 0;
		videoSize = 0;
		zipSize = 0;
		imageSize = 0;

		ArrayList<FileItem> audios2 = new ArrayList<>();
		Cursor audioCursor=resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media._ID,
						MediaStore.Audio.Media.DISPLAY_NAME,
						MediaStore.Audio.Media.DATA,
						MediaStore.Audio.Media.ALBUM,
						MediaStore.Audio.Media.ARTIST,
						MediaStore.Audio.Media.DURATION,
						MediaStore.Audio.Media.SIZE,
						MediaStore.Audio.Media.DATE_MODIFIED},
				null,
				null,"date_modified desc");

		if(audioCursor!=null)
		{
			while(audioCursor.moveToNext())
			{
				String mediaId=audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media._ID));
				long lastModified=0;
				String name=audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
				String data=audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
				// DATE_MODIFIED is in seconds. A null value becomes 0, and the value is multiplied
				// by 1000 below to get milliseconds, so 12 becomes 12000.
				String modified=audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
				if ( modified == null)
					modified = "0";
				lastModified = Long.parseLong(modified);

				FileItem result=new FileItem(mediaId,data,name);
				// Rows with no path are dropped before anything is counted.
				if(TextUtils.isEmpty(data))
					continue;

				File file = new File(data);

				result.dateModified = lastModified*1000;
				result.category = 6;

				// The size is counted before the exists check. File.length returns 0 for a missing
				// file, so a MediaStore row whose file is gone adds nothing to the total and is
				// left out of both lists.
				this.audioSize += file.length();
				result.size = file.length();

				int index =
						FormatUtils.getAgeLevel(result.dateModified);
				ArrayList<FileItem> buckets =
						audioBuckets.get(index);

				if (file.exists()) {
					audios2.add(result);
					buckets.add(result);
				}
			}
		}

		if(audioCursor!=null)
			audioCursor.close();

		audios = audios2;

		ArrayList<FileItem> images2 = new ArrayList<>();
		// Same per-row steps as audio, with category 4.
		Cursor imageCursor=resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID,
						MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.DISPLAY_NAME,
						MediaStore.Images.Media.DATE_MODIFIED,
				},
				null,
				null,"date_modified  desc");

		if(imageCursor!=null)
		{
			while(imageCursor.moveToNext())
			{
				String mediaId=imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
				long lastModified=0;
				String name=imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
				String data=imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
				String modified=imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
				if ( modified == null)
					modified = "0";
				lastModified = Long.parseLong(modified);
				FileItem result = new FileItem(mediaId,data,name);
				if(TextUtils.isEmpty(data))
					continue;

				File file = new File(data);

				result.category = 4;
				this.imageSize += file.length();
				result.size = file.length();
				result.dateModified = lastModified*1000;
				int index = FormatUtils.getAgeLevel(result.dateModified);

				ArrayList<FileItem> buckets = this.imageBuckets.get(index);
				if (file.exists()) {
					images2.add(result);
					buckets.add(result);
				}
			}
		}
		if(imageCursor!=null)
			imageCursor.close();

		images = images2;

		ArrayList<FileItem> docs2 = new ArrayList<>();
		// A row matches when its MIME type equals any of the five values; the ? placeholders bind
		// to the argument array in order.
		Cursor docCursor=resolver.query(MediaStore.Files.getContentUri("external"),
				new String[]{MediaStore.Files.FileColumns._ID,
						MediaStore.Files.FileColumns.DATA,
						MediaStore.Files.FileColumns.TITLE,
						MediaStore.Files.FileColumns.MIME_TYPE,
						MediaStore.Files.FileColumns.DATE_MODIFIED },
				MediaStore.Files.FileColumns.MIME_TYPE+ "= ? " +
						" or "+MediaStore.Files.FileColumns.MIME_TYPE+" = ? " +
						" or "+MediaStore.Files.FileColumns.MIME_TYPE+ " = ? " +
						" or "+MediaStore.Files.FileColumns.MIME_TYPE+ " = ? " +
						" or "+MediaStore.Files.FileColumns.MIME_TYPE+ " = ? ",
				new String[]{"text/plain",
						"application/msword",
						"application/pdf",
						"application/vnd.ms-powerpoint",
						"application/vnd.ms-excel"}, "date_modified desc");

		if(docCursor!=null)
		{
			while(docCursor.moveToNext())
			{
				String mediaId=docCursor.getString(docCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
				long lastModified=0;
				String name=docCursor.getString(docCursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
				String data=docCursor.getString(docCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
				String modified= docCursor.getString(docCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
				if(modified == null)
					modified = "0";
				lastModified = Long.parseLong(modified);
				FileItem result=new FileItem(mediaId,data,name);
				// Every matching row gets category 2, whichever MIME type it had, and the category
				// is set before the empty-path check.
				result.category = 2;
				result.dateModified = lastModified*1000;
				if(TextUtils.isEmpty(data))
					continue;
				File file = new File(data);
				this.docSize += file.length();
				result.size = file.length();
				int index = FormatUtils.getAgeLevel(result.dateModified);
				ArrayList<FileItem> buckets = this.docBuckets.get(index);
				if (file.exists()) {
					docs2.add(result);
					buckets.add(result);
				}
			}
		}

		if(docCursor!=null)
			docCursor.close();
		docs = docs2;

		ArrayList<FileItem> videos2 = new ArrayList<>();
		Cursor videoCursor=resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Video.Media._ID,
						MediaStore.Video.Media.DATA,
						MediaStore.Video.Media.DISPLAY_NAME,
						MediaStore.Video.Media.DATE_MODIFIED },
				null,
				null,"date_modified desc");

		if(videoCursor!=null)
		{
			while(videoCursor.moveToNext())
			{
				String mediaId=videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
				long lastModified=0;
				String name=videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				String data=videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
				String modified=videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
				if ( modified == null)
					modified = "0";
				lastModified = Long.parseLong(modified);
				FileItem result=new FileItem(mediaId,data,name);
				result.category = 5;
				result.dateModified = lastModified*1000;
				if(TextUtils.isEmpty(data))
					continue;
				File file = new File(data);
				this.videoSize += file.length();
				result.size = file.length();
				int index = FormatUtils.getAgeLevel(result.dateModified);
				ArrayList<FileItem> buckets = this.videoBuckets.get(index);

				if ( file.exists()) {
					videos2.add(result);
					buckets.add(result);
				}
			}
		}

		if(videoCursor!=null)
			videoCursor.close();

		videos = videos2;

		ArrayList<FileItem> zips2 = new ArrayList<>();
		// Only application/zip rows are returned; .rar, .7z and .arj files, which getFileType also
		// puts in category 8, do not appear here.
		Cursor zipCursor=resolver.query(MediaStore.Files.getContentUri("external"),
				new String[]{MediaStore.Files.FileColumns._ID,
						MediaStore.Files.FileColumns.DATA,
						MediaStore.Files.FileColumns.TITLE,
						MediaStore.Files.FileColumns.DATE_MODIFIED },
				MediaStore.Files.FileColumns.MIME_TYPE+ "= ? ",
				new String[]{"application/zip"}, "date_modified desc");

		if(zipCursor!=null)
		{
			while(zipCursor.moveToNext())
			{
				String mediaId=zipCursor.getString(zipCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
				long lastModified=0;
				String name=zipCursor.getString(zipCursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
				String data= zipCursor.getString(zipCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
				String modified=zipCursor.getString(zipCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
				if ( modified == null)
					modified = "0";
				lastModified = Long.parseLong(modified);
				FileItem result= new FileItem(mediaId,data,name);
				if(TextUtils.isEmpty(data))
					continue;

				File file = new File(data);

				result.dateModified = lastModified*1000;
				result.category = 8;

				this.zipSize += file.length();
				result.size = file.length();
				int index = FormatUtils.getAgeLevel(result.dateModified);
				ArrayList<FileItem> buckets = this.zipBuckets.get(index);

				if (file.exists()) {
					zips2.add(result);
					buckets.add(result);
				}
			}
		}

		if(zipCursor!=null)
			zipCursor.close();

		this.zips = zips2;

		// The external storage root followed by "/Download/".
		String downloadPath =
				PathUtils.buildStoragePath(new StringBuilder(),"/Download/");
		if (!TextUtils.isEmpty(downloadPath)) {
			File downloadBase = new File(downloadPath);
			if ( downloadBase.exists())
			{
				// Only direct children that are regular files are taken; subfolders are not
				// searched.
				File[] files = downloadBase.listFiles();
				if ( files != null) {
					for (File file : files) {
						if (file.isFile()) {
							String absolutePath = file.getAbsolutePath();

							FileItem fileItem = new FileItem();
							fileItem.name = file.getName();
							fileItem.path = absolutePath;

							// 判断文件类型（是否为APP）
							int fileType = FileUtils.getFileType(absolutePath);
							// An icon is loaded only for code 9 (.apk/.apks), through
							// AppContext.getIcon.
							if (fileType == 9) {
								fileItem.icon = AppContext.getIcon(AppContext.instance, absolutePath);
							}
							// The category comes from the file suffix rather than from the
							// MediaStore, so it can be any getFileType code.
							fileItem.category = fileType;
							fileItem.size = file.length();
							// File.lastModified is already in milliseconds, unlike the MediaStore
							// seconds above, so no scaling is applied.
							fileItem.dateModified = file.lastModified();
							downloadSize += file.length();
							int index =
									FormatUtils.getAgeLevel(fileItem.dateModified);
							ArrayList<FileItem> buckets =
									this.downloadBuckets.get(index);
							// downloads is appended to directly instead of being built in a local
							// list and swapped in.
							downloads.add(fileItem);
							buckets.add(fileItem);
						}
					}
				}
			}
		}

		Message msg = Message.obtain();
		msg.what = 0;
		// the first bucket of each category also receives every item of that category
		docBuckets.get(0).addAll(docs);
		zipBuckets.get(0).addAll(zips);
		videoBuckets.get(0).addAll(videos);
		imageBuckets.get(0).addAll(images);
		audioBuckets.get(0).addAll(audios);
		downloadBuckets.get(0).addAll(downloads);
		// clear() empties the previously published list before the static field is pointed at this
		// loader's buckets, so anything still holding the old list sees it empty. The same
		// clear-then-assign step repeats for each kind.
		ScanQueues.firstQueue.clear();
		ScanQueues.firstQueue = docBuckets;
		// The ScanQueues timestamp fields receive byte totals: 5 for documents, 4 for zips, 1 for
		// images, 3 for videos, 2 for audio and 6 for downloads.
		ScanQueues.timestamp5 = docSize;
		ScanQueues.secondQueue.clear();
		ScanQueues.secondQueue = zipBuckets;
		ScanQueues.timestamp4 = this.zipSize;
		ScanQueues.thirdQueue.clear();
		ScanQueues.thirdQueue = imageBuckets;
		ScanQueues.timestamp1 = imageSize;
		ScanQueues.fourthQueue.clear();
		ScanQueues.fourthQueue = videoBuckets;
		ScanQueues.timestamp3 = videoSize;
		ScanQueues.fifthQueue.clear();
		ScanQueues.fifthQueue = audioBuckets;
		ScanQueues.timestamp2 = audioSize;
		ScanQueues.sixthQueue.clear();
		ScanQueues.sixthQueue = downloadBuckets;
		ScanQueues.timestamp6 = downloadSize;
		// Sent last, after ScanQueues is updated, so the main-thread handler only ever sees fully
		// filled buckets.
		this.handler.sendMessage(msg);
	}
}
