/*
 * Loads local image files into ImageViews through one process-wide instance. A bitmap already in
 * the LRU cache is shown at once. Otherwise a decode task is queued and one pool job is submitted,
 * which runs whichever queued task the FIFO or LIFO setting picks. The decoded bitmap is cached
 * and posted to the main thread, where it is applied only if the view's tag still equals the path.
 */
package com.melrotra.merchantmanage.entitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载：内存缓存 + 后台线程池解码，按 FIFO 或 LIFO 顺序处理等待的任务
 */
public class ImageLoader {

	/**
	 * 任务调度方式：FIFO 先进先出，LIFO 后进先出（先加载最近滑到的图片）
	 */
	public enum Type {
		FIFO, LIFO
	}

	private static ImageLoader mInstance;

	/**
	 * The cache is capped at one eighth of the heap's max memory in bytes, matching sizeOf; e.g. a
	 * 256 MB limit gives a 32 MB cache.
	 */
	private final LruCache<String, Bitmap> mLruCache;
	private final ExecutorService mThreadPool;
	/**
	 * The queue is shared between the calling thread and pool threads, so every access holds its
	 * lock.
	 */
	private final LinkedList<Runnable> mTasks = new LinkedList<Runnable>();
	private final Type mType;
	private final Handler mUIHandler = new Handler(Looper.getMainLooper());

	private ImageLoader(int threadCount, Type type) {
		mType = type;
		mThreadPool = Executors.newFixedThreadPool(threadCount);
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		mLruCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Size is bytes per row times rows, e.g. a 200x200 ARGB_8888 bitmap counts 800 *
				// 200 = 160000.
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	/**
	 * 单例；参数只在第一次创建时生效
	 */
	public static synchronized ImageLoader getInstance(int threadCount, Type type) {
		if (mInstance == null) {
			mInstance = new ImageLoader(threadCount, type);
		}
		return mInstance;
	}

	/**
	 * 把 path 处的图片显示到 imageView；imageView 被复用到别的路径后，旧结果不再显示
	 */
	public void loadImage(final String path, final ImageView imageView) {
		// Tagging first lets a pending result check whether this view has since been given another
		// path.
		imageView.setTag(path);
		Bitmap bm = mLruCache.get(path);
		if (bm != null) {
			imageView.setImageBitmap(bm);
			return;
		}
		// A view that has not been laid out reports zero size, so 200x200 is used as the decode
		// target.
		final int reqWidth = imageView.getWidth() > 0 ? imageView.getWidth() : 200;
		final int reqHeight = imageView.getHeight() > 0 ? imageView.getHeight() : 200;
		synchronized (mTasks) {
			mTasks.add(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
					// An unreadable file leaves the view unchanged.
					if (bitmap == null) {
						return;
					}
					// Caching happens on the worker thread, so a second request for the same path
					// made before this point decodes the file again.
					mLruCache.put(path, bitmap);
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							if (path.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				}
			});
		}
		// Each call adds one task and submits one pool job. The job does not run the task added
		// with it; it takes the oldest (FIFO) or newest (LIFO) waiting task, so under LIFO the
		// latest request is decoded first.
		mThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				Runnable task;
				synchronized (mTasks) {
					task = mType == Type.FIFO ? mTasks.pollFirst() : mTasks.pollLast();
				}
				if (task != null) {
					task.run();
				}
			}
		});
	}

	/**
	 * 按目标尺寸压缩采样解码
	 */
	private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image's width and height, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// The sample size doubles while halving again would still meet both targets. A 4000x3000
		// file with a 200x200 target goes 1, 2, 4, 8 and stops there, since 3000/16 = 187 < 200,
		// decoding at about 500x375.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
