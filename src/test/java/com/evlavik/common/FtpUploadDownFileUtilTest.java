/*
 * Runs FtpUploadDownFileUtil against an Apache FtpServer started in this JVM. The server uses the
 * FTP address, port, user and password that the dictionary holds, so the util reaches it through
 * its usual settings. startFtpServer calls TestServer.start first, because the dictionary map is
 * filled while InitClass runs. The server's home is a temporary folder: tests write remote files
 * there and read uploads back from it. All tests share that home and server, which stop after the
 * class.
 */
package com.evlavik.common;

import com.evlavik.support.TestServer;
import com.evlavik.system.init.business.DictionaryLoadInit;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FtpUploadDownFileUtil against an FTP server on this machine that has the dictionary's FTP address and user. */
public class FtpUploadDownFileUtilTest {

    /**
     * A class rule, so the folder lasts as long as the FTP server and is removed after all tests.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static FtpServer ftp;
    private static File home;

    @BeforeClass
    public static void startFtpServer() throws Exception {
        TestServer.start(); // InitClass loads the dictionary
        Map<String, String> dic = DictionaryLoadInit.dicCodeAndValMap;
        home = TMP.newFolder("ftp-home");
        BaseUser user = new BaseUser();
        user.setName(dic.get("FTP_NAME"));
        user.setPassword(dic.get("FTP_PWD"));
        user.setHomeDirectory(home.getAbsolutePath());
        // WritePermission lets the util store files; without it the server refuses uploads.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        // The factory is given no users file; the single user is added through save.
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(dic.get("FTP_PATH"));
        // FTP_PORT has to parse as an integer, or the class setup throws.
        listener.setPort(Integer.parseInt(dic.get("FTP_PORT")));
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(users);
        ftp = factory.createServer();
        ftp.start();
    }

    @AfterClass
    public static void stopFtpServer() {
        // ftp is still null if setup failed before createServer.
        if (ftp != null) {
            ftp.stop();
        }
    }

    @Test
    public void downloadFetchesTheRemoteFileUnderTheLocalName() throws Exception {
        byte[] content = "remote file".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(home, "remote.txt").toPath(), content);
        // The test does not create the down folder; it only passes its path.
        String localDir = TMP.getRoot() + File.separator + "down" + File.separator;
        // Nulls fill the upload arguments; a download uses the remote name, the local folder and
        // the local name.
        FtpUploadDownFileUtil util = new FtpUploadDownFileUtil(null, null, null, null, "remote.txt", localDir, "local.txt");
        assertTrue(util.ftpDownload());
        assertArrayEquals(content, Files.readAllBytes(new File(localDir + "local.txt").toPath()));
    }

    @Test
    public void compressedUploadSendsAResizedCopyOfTheRemotePicture() throws Exception {
        // A 400 by 200 picture written straight into the FTP home as the remote file.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", new File(home, "big.png"));
        String work = TMP.newFolder("work").getPath() + File.separator;
        // Uploads into small/2026 as big_s.png, with work serving as both local folders.
        FtpUploadDownFileUtil util = new FtpUploadDownFileUtil("small/2026", "big_s.png", null, work, "big.png", work, "big.png");
        // Fitting 400 by 200 into 100 by 100 keeps the ratio: a scale of 100/400 gives 100 by 50.
        assertTrue(util.uploadCompressedPicFrmFtp("big_s.png", 100, 100, false));
        File uploaded = new File(home, "small/2026/big_s.png");
        BufferedImage small = ImageIO.read(uploaded);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());

        // without the remote picture nothing is uploaded, not even the local copy of the last run
        assertTrue(new File(home, "big.png").delete() && uploaded.delete());
        assertFalse(util.uploadCompressedPicFrmFtp("big_s.png", 100, 100, false));
        // The first upload was deleted, so its absence shows that the second call stored nothing.
        assertFalse(uploaded.exists());
    }
}
