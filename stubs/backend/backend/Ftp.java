// FTP host stand-in (not the school's server): Apache FtpServer on loopback, with the one user of a school's FTP data
// (escoles.e_docs2, "host#user#password") whose home is a folder, read only. It sets `redirect.<host>:21`, so the
// app's FTP client (which connects to the host of starter._c_docs2 on port 21) reaches it.
package backend;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class Ftp {
    private final FtpServer server;

    private Ftp(String user, String password, File home) throws FtpException {
        FtpServerFactory sf = new FtpServerFactory();
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        lf.setPort(0);
        sf.addListener("default", lf.createListener());
        sf.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        BaseUser u = new BaseUser();
        u.setName(user);
        u.setPassword(password);
        u.setHomeDirectory(home.getAbsolutePath());
        sf.getUserManager().save(u);
        server = sf.createServer();
        server.start();
    }

    /** Serves `home` as the FTP folder of `school` (its e_docs2 in the backend's database). */
    public static Ftp forSchool(Backend backend, int school, File home) throws FtpException, SQLException {
        String[] data;
        try (PreparedStatement ps = backend.db().prepareStatement("SELECT e_docs2 FROM escoles WHERE nescola = ?")) {
            ps.setInt(1, school);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                data = rs.getString(1).split("#", -1);
            }
        }
        Ftp f = new Ftp(data[1], data[2], home);
        System.setProperty("redirect." + data[0] + ":21", "127.0.0.1:" + f.port());
        return f;
    }

    public int port() {
        return ((DefaultFtpServer) server).getListener("default").getPort();
    }

    public void stop() {
        server.stop();
    }
}
