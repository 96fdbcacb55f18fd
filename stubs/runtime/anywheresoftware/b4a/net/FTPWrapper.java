// Stand-in for the B4A Net library's FTP object (not the real library): hands the work to Apache Commons Net's FTPClient.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FTPWrapper extends AbsObjectWrapper<FTPClient> {
	private String eventName, host, user, password;
	private int port;
	private boolean passive;
	/** One thread per FTP object, so its commands run in order off the main thread. */
	private ExecutorService worker;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName;
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		FTPClient client = new FTPClient();
		client.setControlEncoding("UTF-8");
		setObject(client);
		worker = Executors.newSingleThreadExecutor();
	}

	public void setPassiveMode(boolean value) {
		passive = value;
	}

	/**
	 * Lists the server folder in the background, then raises <event>_listcompleted(serverPath, success,
	 * folders, files) on the main thread, the FTP object being the sender.
	 */
	public void List(final BA ba, final String serverPath) {
		worker.execute(new Runnable() {
			public void run() {
				final ArrayList<FTPFileWrapper> folders = new ArrayList<FTPFileWrapper>();
				final ArrayList<FTPFileWrapper> files = new ArrayList<FTPFileWrapper>();
				boolean ok;
				try {
					connect();
					for (FTPFile f : getObject().listFiles(serverPath)) {
						if (f == null || f.getName().equals(".") || f.getName().equals(".."))
							continue;
						FTPFileWrapper w = AbsObjectWrapper.ConvertToWrapper(new FTPFileWrapper(), f);
						(f.isDirectory() ? folders : files).add(w);
					}
					ok = FTPReply.isPositiveCompletion(getObject().getReplyCode());
					if (!ok)
						ba.setLastException(new IOException(getObject().getReplyString()));
				} catch (IOException e) {
					ba.setLastException(e);
					ok = false;
				}
				final boolean success = ok;
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(FTPWrapper.this, eventName + "_listcompleted", serverPath, success,
								folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0]));
					}
				});
			}
		});
	}

	private void connect() throws IOException {
		FTPClient client = getObject();
		if (client.isConnected())
			return;
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, password)) {
			String reply = client.getReplyString();
			client.disconnect();
			throw new IOException("FTP login failed: " + reply);
		}
		if (passive)
			client.enterLocalPassiveMode();
	}

	/** Closes the connection once the commands already asked for have finished. */
	public void Close() {
		worker.execute(new Runnable() {
			public void run() {
				FTPClient client = getObject();
				try {
					if (client.isConnected()) {
						client.logout();
						client.disconnect();
					}
				} catch (IOException ignored) {
					// the connection is gone either way
				}
			}
		});
		worker.shutdown();
	}

	public static class FTPFileWrapper extends AbsObjectWrapper<FTPFile> {
		public String getName() {
			return getObject().getName();
		}
	}
}
