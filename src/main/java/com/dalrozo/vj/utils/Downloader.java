/*
 * Downloads one URL in parallel into a ".tmp" file and reports the outcome through
 * DownloadUtil.asyncOperation on the handler, as a code plus a message. The constructor opens the
 * connection and the setters supply path, name, method and extra parameter. run2 then reads the
 * size in probeFile and starts up to five DownloadWorker threads in startDownload, each handed one
 * block. Per-thread progress is kept as ThreadInfo rows in DownloadDbHelper keyed by URL, so a
 * later run resumes from them. Threads share downloadSize and the synchronized methods, and
 * checkFinished and onFinish rename the temp file once the stored rows show completion.
 */
package com.dalrozo.vj.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.db.DownloadDbHelper;
import com.dalrozo.vj.download.DownloadData;
import com.dalrozo.vj.download.DownloadUtil;
import com.dalrozo.vj.download.ThreadInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
	
	private Handler handler = null;
	private boolean hasError = false;
	private URL url = null;
	private String urlString = null;
	private HttpURLConnection connection = null;
	/**
	 * Connect and read timeouts in milliseconds, applied to the connection in init2.
	 */
	private int connectTimeout = 10000;
	private int readTimeout = 10000;
	private String requestMethod = "GET";
	private int taskId = 0;
	private String extraParam = null;
	private String savePath = null;
	private String fileName = null;
	private String TAG = "DemoNet";
	
	private int maxRetry = 20;
	/**
	 * Last result code, -1 until init2 or handleMessage sets one. It is posted together with
	 * responseContent by asyncOperation.
	 */
	private int errorCode = -1;
	private String title = null;
	
	private String responseContent = null;
	/**
	 * Set by enableCallback; while false, sendMessage2 forwards nothing.
	 */
	private boolean callbackEnabled = false;
	private int progressMax = 0;
	private Context context = null;
	private String packageName = null;
	private int threadCount = 1;
	private int flag = 0;
	/**
	 * Bytes per worker: the file size divided by the worker count, rounded up. It stays 0 unless
	 * probeFile sees a response from 200 to 399.
	 */
	private int block;

	/**
	 * The length of five fixes both the number of worker slots and the number of ThreadInfo rows
	 * that saved progress must have to be reused.
	 */
	private DownloadWorker[] workers;

	/**
	 * Total bytes across all workers, seeded from saved rows in probeFile. It is atomic because
	 * several threads add to it at once.
	 */
	private AtomicInteger downloadSize = new AtomicInteger(0);

	private int fileSize = 0;
    private DownloadDbHelper dbHelper;
    ArrayList<ThreadInfo> threadInfos;
    private File saveFile;
    /**
     * Cancellation flag, set by cancel and read through isCancelled; setting it interrupts nothing
     * here.
     */
    private boolean finished;
    /**
     * Guards onFinish so the rename and the finish report happen only once.
     */
    private boolean completed;
    /**
     * Guards cancelTask so a cancellation is posted only once.
     */
    boolean started = true;
    private String extraInfo;
    /** 
     * @param packageName 包名称
     * @param title 标题
     */
    public Downloader(Handler handler, String urlString, int callbackId, String packageName, String title, int flag,
            Context context, String pluginName) {
		// callbackId is kept as taskId, and pluginName as extraInfo.
		this.handler = handler;
		this.urlString = urlString;
		this.taskId = callbackId;
		this.packageName = packageName;
		this.title = title;
		this.flag = flag;
		this.context = context;
		this.extraInfo = pluginName;
        dbHelper = DownloadDbHelper.getInstance(context);
		workers = new DownloadWorker[5];
		Logger.debug(TAG, "DemoNet()");
		// init2 records failures in hasError, errorCode and responseContent instead of throwing,
		// so run2 can post them later.
		init2();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void sendMessage2(int what, int arg1) {
		// Events pass only when callbacks are on. Event 0 starts with arg1 as the maximum, event 1
		// reports arg1 against that maximum, and event 2 reports the finish.
		if (callbackEnabled) {
			// Exceptions from the listener are caught and printed, so they do not escape into the
			// calling thread.
			try {
			    handler.obtainMessage();
				switch (what) {
				case 0:
					Logger.debug(TAG, "sendMessage() -- init the progressbar");
					progressMax = arg1;
					// listener is static and shared by every Downloader, so each event carries
					// urlString to tell the downloads apart.
					if (listener != null) {
						listener.onStart(urlString);
					}
					break;
				case 1:
				    if (listener != null) {
				        listener.onProgress(arg1, progressMax, urlString);
				    }
					break;
				case 2:
				    if (listener != null) {
				        listener.onFinish(urlString);
				    }
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Turns a code into the user message stored in responseContent and records the code in
	 * errorCode. This pair is what the later asyncOperation calls post.
	 */
	private void handleMessage(int responseCode, Object obj) {
		String messageString = null;
		switch (responseCode) {
		case 408:
		case 504:
			messageString = "Error:网络连接超时!";
			break;
		case 100002:
			messageString = "Error:亲，下载失败！\r\n网络出现异常!";
			break;
		case 100003:
			messageString = "Error:亲，下载失败！\r\n字符编码出错!";
			break;
		case 100006:
			if (obj != null) {
				// Callers pass either a RuntimeException or null for 100006; when an exception is
				// passed, its message becomes the report text.
				messageString = ((RuntimeException) obj).getMessage();
			} else {
				// errorCode still holds the previous code here, since it is updated only after the
				// switch, so a fresh Downloader shows ErrorCode:-1.
				messageString = "Error:未知错误! ErrorCode:" + errorCode;
			}
			break;
		case 100007:
			// Codes 100007 and 100008 leave the message null.
			break;
		case 100008:
			break;
		case 100009:
			messageString = "Error:亲，下载失败！\r\n请求的地址端口号有错误!";
			break;
		case 100010:
			messageString = "Error:亲，下载失败！\r\n内存卡空间不足!";
			// For 100010 and 100015, a supplied object replaces the default text through
			// String.valueOf.
			if (obj != null) {
				messageString = String.valueOf(obj);
			}
			break;
		case 100005:
			messageString = "Error:亲，下载失败！\r\n操作文件出错!";
			break;
		case 100015:
			messageString = "Error:下载数据失败!";
			if (obj != null) {
				messageString = String.valueOf(obj);
			}
			break;
		case 100030:
			messageString = "Error:未知错误!";
			break;
		case 404:
			messageString = "Error:访问路径出错!";
			break;
		case 403:
			messageString = "Error:亲，连接服务出错！\r\n请求被服务器禁止!";
			break;
		case 500:
			messageString = "Error:服务器出错!";
			break;
		case -1:
			messageString = "Error:服务器响应出错!";
			break;
		default:
			messageString = "Error:未知错误! ErrorCode:" + responseCode;
			break;
		}
		errorCode = responseCode;
		responseContent = messageString;
		Logger.debug(TAG, "handlerMessage() -- the responseContent:" + responseContent);
	}
	
	private void init2(){
		try {
			Logger.debug(TAG, "init()");
			// A blank URL gives code 100000. A malformed URL or a failure opening the connection
			// gives 100001.
			if (urlString == null || "".equals(urlString.trim())) {
				hasError = true;
				errorCode = 100000;
				responseContent = "Error:下载地址为空!";
				return;
			}
			Logger.debug(TAG, "init() -- the url is:" + urlString);
			url = new URL(urlString);
			// On a WAP network the connection goes through an HTTP proxy; otherwise it is direct.
			if (!DeviceInfo.isWap2(context)) {
				// openConnection does not contact the server; the request is made when probeFile
				// asks for the response code.
				connection = (HttpURLConnection) url.openConnection();
			} else {
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
				connection = (HttpURLConnection) url.openConnection(proxy);
			}
			connection.setInstanceFollowRedirects(true);
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod(requestMethod);
			connection.addRequestProperty("Content-Type", "application/x-wwww-form-urlencoded");
		} catch (MalformedURLException e) {
			Logger.error(e);
			hasError = true;
			errorCode = 100001;
			responseContent = "Error:与服务器建立连接失败!";
		} catch (IOException e) {
			Logger.error(e);
			hasError = true;
			errorCode = 100001;
			responseContent = "Error:与服务器建立连接失败!";
		}

	}

    /**
     * Exceptions here are printed and passed on to run2. With a non-positive content length,
     * block stays 0 and threadInfos is not loaded.
     */
    private void probeFile() throws UnsupportedEncodingException, IOException, Exception {
        Logger.info(TAG, "11111:"+urlString);
        try {
            // Only codes from 200 to 399 read the size. Other codes leave block at 0 and
            // threadInfos null, and run2 then reports that code.
            int responseCode = connection.getResponseCode();
            Logger.info(TAG,"11111:"+responseCode);
            if (responseCode >= 200 && responseCode < 400) {
                fileSize = connection.getContentLength();
                Logger.info(TAG,"11111:"+fileSize);
                // A missing or zero content length is thrown as a RuntimeException, which run2
                // reports as code 100006 with this message.
                if (fileSize <= 0) {
                    throw new RuntimeException("Unkown file size ");
                }

                Logger.info(TAG,"222:");

                saveFile = new File(WeiboConfig.downloadDir,fileName);
                Logger.info(TAG,"333:");
                
                // Rows saved by an earlier run for the same URL are summed into downloadSize, so
                // progress resumes from them.
                threadInfos = dbHelper.getThreadInfos(urlString);
                Logger.info(TAG,"44:");
                for (int i = 0; i < threadInfos.size(); i++) {
                    Logger.info(TAG,"44:"+threadInfos.get(i).getCompleteSize());
                    downloadSize.getAndAdd(threadInfos.get(i).getCompleteSize());
                }

                Logger.info(TAG,"55:");
                Logger.debug(TAG, "已经下载的长度:"+downloadSize);
                // Ceiling division so that five blocks cover the whole file. For example, 1001
                // bytes gives 200 with remainder 1, so block is 201, and five blocks span 1005
                // bytes.
                block = (fileSize % workers.length) == 0 ? fileSize / workers.length : fileSize / workers.length + 1;
                
            }
        } catch (Exception e) {
            // Exceptions are printed and rethrown unchanged, so run2 can map their type to a code.
            e.printStackTrace();
            throw e;
        }
        
        Logger.info(TAG, "this.block:"+block+" this.fileSize:"+fileSize+" this.downloadSize:"+downloadSize);
    }
    private void startDownload() throws IOException, RuntimeException, FileNotFoundException{
    	try {
			Logger.debug(TAG, "download() -- the savePath is:" + savePath);
			// Both savePath and fileName must be non-blank. Either failure throws a
			// RuntimeException, which the catch at the end reports as 100006.
			if (savePath == null || "".equals(savePath.trim())) {
				throw new RuntimeException("Error:下载文件保存的路径为空!");
			} else {
				File saveFile = new File(savePath);
				if (!saveFile.exists()) {
					Logger.debug(TAG, "download() -- the savePath is not exist ,start create..");
					// Missing directories are created; whether mkdirs succeeded is only logged.
					saveFile.mkdirs();
					Logger.debug(TAG, "download() -- the savePath is not exist ,create success.. exist is:" + saveFile.exists());
				}
				Logger.debug(TAG, "download() -- the savePath exist is:" + saveFile.exists());
			}

			if (fileName == null || "".equals(fileName.trim())) {
				throw new RuntimeException("Error:下载文件保存的文件名为空!");
			}
			File saveDir = new File(savePath);
			// Rejects a name whose final or temp path resolves outside savePath, such as
			// "../x.apk".
			if (!isInsideDir(saveDir, new File(saveDir, fileName))
					|| !isInsideDir(saveDir, new File(saveDir, fileName + ".tmp"))) {
				throw new RuntimeException("Error:下载文件保存的文件名不合法!");
			}

			// Opens the response body once as a check. A null stream aborts with an error, and the
			// stream is closed before the file is set up.
			InputStream probeStream = connection.getInputStream();
			if(probeStream == null){
				throw new RuntimeException("Error:从服务器端获取数据出错!");
			}
			probeStream.close();
			Logger.debug(TAG, "download() -- the fileName is:" + fileName);

            File file = new File(savePath, fileName+".tmp");
            // The temp file is sized to the full length up front, so every block offset already
            // exists in it.
            RandomAccessFile randOut = new RandomAccessFile(file, "rw");
            try {
                if (fileSize > 0) {
                    randOut.setLength(fileSize);
                }
            } finally {
                randOut.close();
            }
            // A row count other than five, including zero on a first run, discards saved progress.
            // Five fresh rows with complete size 0 replace it, and downloadSize is reset.
            if (threadInfos.size()!=workers.length) {
                threadInfos.clear();
                for (int i = 0; i < workers.length; i++) {
                    ThreadInfo threadInfo = new ThreadInfo();
                    threadInfo.setDownFlag(0);
                    threadInfo.setCompleteSize(0);
                    threadInfo.setUrl(urlString);
                    threadInfo.setThreadId(i);
                    threadInfos.add(threadInfo);
                }
                downloadSize.set(0);
            }
            for (int i = 0; i < threadInfos.size(); i++) {
                Logger.debug(TAG, threadInfos.get(i).getThreadId()+":"+threadInfos.get(i).getDownFlag()+":"+threadInfos.get(i).getCompleteSize());
            }
            Logger.debug(TAG, "this.downloadSize:"+downloadSize+":this.fileSize"+fileSize);
            // Old rows for this URL are removed before the current list is saved again, leaving
            // one row per worker.
            // Both happen before any worker starts, so no worker updates a row not yet saved.
            dbHelper.deleteThreadInfos(urlString);
            dbHelper.saveThreadInfos(threadInfos);
            for (int i = 0; i < workers.length; i++) {
                // A worker starts only while its block is unfinished and the total is short of the
                // file. With block 201, a row whose complete size is 201 leaves that slot null.
                if (threadInfos.get(i).getCompleteSize()<block&&downloadSize.get()<fileSize) {
                    // Each worker gets this Downloader, the URL rather than this connection, the
                    // temp file, the block size and its saved offset.
                    workers[i] = new DownloadWorker(this, url, file, block, threadInfos.get(i).getCompleteSize(), i+1);
                    workers[i].setPriority(7);
                    workers[i].start();
                }else{
                    workers[i] = null;
                }
            }
            // When nothing is left to fetch, the file is finished here at once. Otherwise the
            // listener is told the download has started, with fileSize as the maximum.
            if (downloadSize.get()>=fileSize) {
                onFinish();
            }else{
                sendMessage2(0, fileSize);
            }
		} catch (Exception e) {
			// Any failure is reported as 100006, carrying the exception's message when it is a
			// RuntimeException, and cancel marks the download cancelled.
			handleMessage(100006, e instanceof RuntimeException ? e : null);
			cancel();
			e.printStackTrace();
			DownloadUtil.asyncOperation(errorCode, handler, responseContent, buildResult());
		}
		
    }
    
    private static boolean isInsideDir(File dir, File child) throws IOException {
        // Canonical paths resolve "..". The trailing separator keeps "/a/dl2/x" from counting as
        // inside "/a/dl".
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return child.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Deletes any existing target before renaming the temp file onto it. If the rename fails, code
     * 100005 is reported; otherwise code 100008 is reported. The completed flag lets only the first
     * call, from startDownload or checkFinished, finish.
     */
    private synchronized void onFinish() {
      if (completed) {
          return;
      }
      completed = true;
      // Target and temp paths come from savePath and fileName, matching the temp file made in
      // startDownload.
      File saveFile = new File(savePath);
      File tempFile = new File(saveFile, fileName+".tmp");
      File f = new File(saveFile, fileName);
      Logger.debug("tester", "download() -- f is:"+f.getAbsolutePath());
      boolean renamed = false;
      try {
          if (f.exists()) {
              f.delete();
          }
          renamed = tempFile.renameTo(f); //将临时文件重命名为目标文件

      } catch (Exception e) {
          e.printStackTrace();
      }
      // A failed rename also drops this URL's rows, so a later run finds none and startDownload
      // builds fresh ones from zero.
      if (!renamed) {
          handleMessage(100005, null);
          dbHelper.deleteThreadInfos(urlString);
          DownloadUtil.asyncOperation(errorCode, handler, responseContent, buildResult());
          return;
      }

      // responseContent is not reset, so the success report carries whatever message was stored
      // before, which is null on a run with no earlier error.
      errorCode = 100008;
      sendMessage2(2, 0);
      dbHelper.deleteThreadInfos(urlString);
      Logger.info(TAG, "isFinish() -- the what is:" + errorCode + ";  the error is:" + responseContent);
      DownloadData downloadData = buildResult();
      DownloadUtil.asyncOperation(errorCode, handler, responseContent, downloadData);
    }

    /**
     * Builds a fresh DownloadData from this downloader's request fields, so each handler message
     * identifies its task.
     */
    private DownloadData buildResult() {
        DownloadData downloadData = new DownloadData();
        downloadData.setPackageName(packageName);
        downloadData.setExtraParam(extraParam);
        downloadData.setRequestMethod(requestMethod);
        downloadData.setUrl(urlString);
        downloadData.setTaskId(taskId);
        downloadData.setSavePath(savePath);
        downloadData.setFileName(fileName);
        downloadData.setTitle(title);
        downloadData.setFlag(flag);
        return downloadData;
    }

    public synchronized void cancel() {
        finished = true;
    }

    /**
     * Lock-free, so several threads may add their read sizes at the same time.
     */
    public void addDownloaded(int readSize) {
        downloadSize.getAndAdd(readSize);
    }

    /**
     * The progress event carries the overall total, not this thread's position. Only a call with
     * downFlag 1 saves a row and triggers the finish check; other calls write nothing to the
     * database.
     */
    public void onProgress(int threadId, int current,int downFlag) {
        sendMessage2(1, downloadSize.get());
        // 1 表示该线程已下载完
        if (downFlag==1) {
            saveProgress(threadId, current,downFlag);
            checkFinished();
        }
    }
    public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

    /**
     * Synchronized so that row updates from different threads reach the database one at a time.
     */
    public synchronized void saveProgress(int threadId, int current,int downFlag) {
        dbHelper.updateThreadInfo(urlString, threadId, current,downFlag);
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    /**
     * cancel and isCancelled both lock this object, so a flag set on one thread is seen on the
     * others.
     */
    public synchronized boolean isCancelled() {
        return finished;
    }

    public void enableCallback() {
        callbackEnabled = true;
    }

	public void setFileName(String fileName) {
		this.fileName = fileName;
		
	}

    public void run2() {
        Logger.debug(TAG, "run()");
        // Errors recorded by init2 are posted right away, without contacting the server.
        if (hasError) {
            DownloadUtil.asyncOperation(errorCode, handler, responseContent, buildResult());
            return;
        }
        // startDownload posts its own failures; every failure before it is posted below.
        boolean failed = true;
        // Failures in this block are mapped by exception type below. The more specific catches
        // must stay before IOException, because Java rejects a catch of a subclass after its
        // superclass. Timeouts map to 504, socket errors to 100002, encoding errors to 100003,
        // other I/O to 100005, runtime errors to 100006 and anything else to 100030.
        try {
            probeFile();
            // The same code probeFile checked is read again; only 200 to 399 reaches
            // startDownload, where threadInfos has been loaded.
            int responseCode = connection.getResponseCode();
            Logger.info(TAG, "run() -- the responseCode is:" + responseCode);
            if (responseCode >= 200 && responseCode < 400) {
                failed = false;
                this.startDownload();
            } else {
                handleMessage(responseCode, null);
            }
        } catch (SocketTimeoutException e) {
            Logger.info(TAG, "SocketTimeoutException");
            Logger.error(e);
            handleMessage(504, null);
            hasError = true;
        } catch (SocketException e) {
            Logger.info(TAG, "SocketException");
            handleMessage(100002, null);
            Logger.error(e);
            hasError = true;
        } catch (UnsupportedEncodingException e) {
            Logger.info(TAG, "UnsupportedEncodingException");
            Logger.error(e);
            handleMessage(100003, null);
            hasError = true;
        } catch (IOException e) {
            Logger.info(TAG, "IOException");
            handleMessage(100005, null);
            Logger.error(e);
            hasError = true;
        }  catch (RuntimeException e) {
            Logger.info(TAG, "RuntimeException");
            handleMessage(100006, e);
            Logger.error(e);
            hasError = true;
        } catch (Exception e) {
            Logger.error(e);
            handleMessage(100030, e);
        } finally {
            // Only this probing connection is closed; workers were given the URL, not this
            // connection, and may still be running.
            connection.disconnect();
        }       
        if (failed) {
            DownloadUtil.asyncOperation(errorCode, handler, responseContent, buildResult());
        }
    }

    public static DownloadListener2 listener;
    
    public static void setListener(DownloadListener2 listener) {
        Downloader.listener = listener;
    }
    public void setRequestMethod(String requestMethodName) {
        Logger.debug(TAG, "setRequestMethodName() -- the requestMethodName is:" + requestMethodName.toUpperCase());
        // The check trims and ignores case, but the value is stored as passed, so " post " is
        // accepted and kept with its spaces.
        if (requestMethodName == null
                || (!requestMethodName.trim().toUpperCase().equals("GET") && !requestMethodName.toUpperCase().trim().equals("POST"))) {
            throw new RuntimeException("Error:http请求服务器方式不合法!");
        }
        requestMethod = requestMethodName;
    }
    public synchronized void cancelTask() {
        // The started flag lets only the first call post the cancellation: code 100006 with the
        // unknown-error text naming the previous errorCode.
        if (started) {
            started = false;
            handleMessage(100006, null);
            hasError = true;
            DownloadData downloadData = buildResult();
            DownloadUtil.asyncOperation(errorCode, handler, responseContent, downloadData);
        }
    }

    /**
     * May run from several worker threads; calls run one at a time, and once the stored rows all
     * show done it finishes through onFinish.
     */
    public synchronized void checkFinished() {
        // onProgress saves the calling thread's row before calling this, so that thread's done
        // flag is already stored when the rows are checked.
        boolean isFinished = dbHelper.isDownloadFinished(urlString);
        Logger.debug("tester", "isFinish"+ isFinished);// 检查是否全线程下载完毕
        if(isFinished) {
              onFinish();
        }
    }
}
