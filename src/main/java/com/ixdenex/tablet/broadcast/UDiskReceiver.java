/*
 * Manages USB sticks through libaums. On attach it scans all storage devices, reads the ones it
 * already has permission for, and requests permission for the rest; a permission-granted broadcast
 * then reads that device. Reading opens the first partition, stores its root in cFolder and caches
 * the root entries in usbFiles. A USB_COPY broadcast copies the local file or directory named by
 * its url extra into cFolder, skipping top-level duplicates. Detach clears both fields, which pool
 * threads share.
 */
package com.ixdenex.tablet.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UDiskReceiver extends BroadcastReceiver {
    /**
     * Action of the PendingIntent passed to requestPermission; the system's answer comes back as a
     * broadcast with this action, which onReceive handles.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String ACTION_USB_COPY = "USB_COPY";
    /**
     * Result of the last scan, kept so that a later permission broadcast can map its UsbDevice
     * back to a libaums device.
     */
    private UsbMassStorageDevice[] storageDevices;
    /**
     * Copy target: the root of the last device read. It is null until a read succeeds and again
     * after a detach, and sendUDisk refuses to copy while it is null.
     */
    private UsbFile cFolder;
    /**
     * Root entries used for duplicate checks. readDevice fills it, and readSDFile adds only the
     * entries it creates directly in the root.
     */
    private List<UsbFile> usbFiles = new ArrayList<>();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                String action = intent.getAction();
                if (ACTION_USB_COPY.equals(action)) {
                    String url = intent.getStringExtra("url");
                    File file = new File(url);
                    if (file.exists()) {
                        sendUDisk(file);
                    }
                } else if (ACTION_USB_PERMISSION.equals(action)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_receive_custom_broad));
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                        if (usbDevice != null) {//回调定义的广播
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_use_empower_can_read));
                            readDevice(getUsbMass(usbDevice));
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_un_read_deliver_info));
                        }
                    } else {//拒绝权限申请
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_user_un_empower_read_failed));
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null) {//有U盘插入
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_receive_save_deliver_try_read));
                        // Rescans every device rather than using this usbDevice, so all attached
                        // sticks are checked.
                        redDeviceList();
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {//有U盘拔出
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_receive_deliver_extract_broad));
                        // Once cFolder is cleared, copy requests stop at the not-checked toast
                        // until another device is read.
                        usbFiles.clear();
                        cFolder = null;
                    }
                }
            }

            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.HEIGHT;
            }
        });
    }

    /**
     * 获取所有储存设备，有权限的直接读取，没有权限的申请权限
     */
    private void redDeviceList() {
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_start_read_deliver_list));
        //获取UsbManager
        UsbManager usbManager = (UsbManager) BaseApp.getInstance().getSystemService(Context.USB_SERVICE);
        //获取所有储存设备
        storageDevices = UsbMassStorageDevice.getMassStorageDevices(BaseApp.getInstance());
        //为自己的申请权限定义广播，当用户同意后广播接受者可监听到
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BaseApp.getInstance(), 0, new Intent(ACTION_USB_PERMISSION), 0);

        // Each permitted device is read immediately and each read replaces cFolder, so the last
        // device read becomes the copy target.
        for (UsbMassStorageDevice device : storageDevices) {
            if (usbManager.hasPermission(device.getUsbDevice())) {//检查权限
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_check_permission_read));
                readDevice(device);
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_no_permission_and_apply));
                // requestPermission returns at once; the answer arrives later as the
                // ACTION_USB_PERMISSION broadcast.
                usbManager.requestPermission(device.getUsbDevice(), pendingIntent);
            }
        }
        if (storageDevices.length == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_no_deliver_insert));
        }
    }

    /**
     * Checks only the cached root names. A same-named directory aborts the copy, and a same-named
     * file of equal byte length counts as already written. For example, a local 1024-byte
     * report.txt stops against a 1024-byte one on the stick but is copied over a 2000-byte one.
     */
    private void sendUDisk(final File sdFile) {
        if (cFolder == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_not_check_u_list));
            return;
        }
        if (usbFiles != null) {
            for (UsbFile usbFile : usbFiles) {
                if (usbFile.getName().equals(sdFile.getName())) {
                    if (usbFile.isDirectory()) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_catalog_exist_delete_and_retry, sdFile.getName()));
                        return;
                    } else {
                        if (usbFile.getLength() == sdFile.length()) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_name_exist_un_need_write, sdFile.getName()));
                            return;
                        }
                    }
                }
            }
        }
        // readSDFile only creates entries and queues each file's bytes as separate tasks, so this
        // toast can appear before the data is on the stick.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                readSDFile(sdFile, cFolder);
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_write_in_u_with_name, sdFile.getName()));
            }
        });
    }

    /**
     * 读取SD卡
     */
    private void readSDFile(File sdFile, UsbFile folder) {
        // Works depth-first: a directory is recreated under folder and its children are copied
        // into it, while a file is created empty and its contents are handed to saveSDFile2OTG.
        if (sdFile.isDirectory()) {//是否是文件夹
            try {
                UsbFile oFolder = folder.createDirectory(sdFile.getName());
                if (folder == cFolder) {
                    usbFiles.add(oFolder);
                }
                File[] files = sdFile.listFiles();
                for (File file : files) {
                    readSDFile(file, oFolder);
                }
            } catch (IOException e) {
                //文件夹创建异常
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_create_catalog_exception, sdFile.getName()));
            }
        } else {
            try {
                UsbFile oFile = folder.createFile(sdFile.getName());
                if (folder == cFolder) {
                    usbFiles.add(oFile);
                }
                saveSDFile2OTG(oFile, sdFile);
            } catch (IOException e) {
                //文件创建异常
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_create_file_exception, sdFile.getName()));

            }
        }
    }

    /**
     * 读写文件
     *
     * @param os 输出流
     * @param is 输入流
     */
    private void redFileStream(OutputStream os, InputStream is) throws IOException {
        int length;
        // Each write covers only the bytes just read; a 10000-byte file is copied as 8192 bytes
        // and then 1808.
        byte[] data = new byte[8192];
        while ((length = is.read(data)) != -1) {
            os.write(data, 0, length);
        }
        os.flush();
        os.close();
        is.close();
    }

    /**
     * On any failure the partial UsbFile is deleted from the stick, but if it was a root entry it
     * stays in usbFiles.
     */
    private void saveSDFile2OTG(final UsbFile oFile, final File sdFile) {
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    FileInputStream inputStream = new FileInputStream(sdFile);
                    OutputStream outputStream = new UsbFileOutputStream(oFile);
                    redFileStream(outputStream, inputStream);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_file_write_in_u, sdFile.getName()));
                } catch (Exception e) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_write_with_exception_message, e.getMessage()));

                    try {
                        oFile.delete();
                    } catch (IOException e1) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_delete_failed, oFile.getName()));
                    }
                }
            }
        });

    }

    private void readDevice(UsbMassStorageDevice device) {
        try {
            // init must come before getPartitions. Any failure, including a device with no
            // partitions, goes to the catch block and only shows a toast.
            device.init();
            //Only uses the first partition on the device
            Partition partition = device.getPartitions().get(0);
            FileSystem currentFs = partition.getFileSystem();
            UsbFile root = currentFs.getRootDirectory();
            String tag = currentFs.getVolumeLabel();
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_reading_u, tag));
            // cFolder is replaced before the cache is rebuilt, so if listFiles throws, cFolder
            // points at the new root while usbFiles is empty or partial.
            cFolder = root;
            usbFiles.clear();
            for (UsbFile usbFile : cFolder.listFiles()) {
                usbFiles.add(usbFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_read_failed, e.getMessage()));

        }
    }

    /**
     * Finds the scanned libaums device whose UsbDevice equals the given one. It returns null if no
     * scan has run, the scan found nothing, or there is no match.
     */
    private UsbMassStorageDevice getUsbMass(UsbDevice usbDevice) {
        if (storageDevices == null || storageDevices.length == 0) {
            return null;
        }
        for (UsbMassStorageDevice device : storageDevices) {
            if (usbDevice.equals(device.getUsbDevice())) {
                return device;
            }
        }
        return null;
    }
}
