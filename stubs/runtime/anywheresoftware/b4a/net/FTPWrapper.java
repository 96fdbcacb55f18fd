// Stand-in for the B4A Net library's FTP object (not the real library): hands the work to Apache Commons Net's FTPClient.
// A connection to a host and port with the system property `redirect.<host>:<port>` (e.g.
// -Dredirect.ftp.example.org:21=127.0.0.1:2121) goes to that host and port instead.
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
		String to = System.getProperty("redirect." + host + ":" + port);
		if (to == null)
			client.connect(host, port);
		else
			client.connect(to.substring(0, to.lastIndexOf(':')), Integer.parseInt(to.substring(to.lastIndexOf(':') + 1)));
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
