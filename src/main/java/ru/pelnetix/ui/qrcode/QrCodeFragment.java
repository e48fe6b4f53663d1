/*
 * Shows a ZXingScannerView limited to QR codes and sends each decoded result to the host activity,
 * which must implement ResultHandler. The camera starts once the view exists, after checking or
 * requesting the camera permission. onPause stops the camera and records whether permission was
 * then granted, and onResume restarts it only in that case.
 */
package ru.pelnetix.ui.qrcode;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.pelnetix.R;

public class QrCodeFragment extends Fragment {

    private static int REQUEST_CAMERA_CODE = 1000;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ZXingScannerView vScanner;
    private ZXingScannerView.ResultHandler resultHandler;
    private boolean restartCamera;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // A host that does not implement ResultHandler fails here with
            // IllegalArgumentException instead of failing later at the first scan.
            resultHandler = (ZXingScannerView.ResultHandler)context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Activity must implement ZXingScannerView.ResultHandler");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vScanner = new ZXingScannerView(getContext());
        // The handler is set before any startCamera call, so the first decoded frame already has a
        // receiver.
        vScanner.setResultHandler(resultHandler);
        vScanner.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        return vScanner;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPermissionAndStartScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again the camera that onPause released; the first start is onViewCreated's.
        if (restartCamera) {
            vScanner.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read before stopping, so if permission was refused or revoked by then, onResume does not
        // try to start the camera.
        restartCamera = PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED;
        vScanner.stopCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    public void resumeCameraPreview() {
        // Decoding restarts with the same handler the view was created with.
        vScanner.resumeCameraPreview(resultHandler);
    }

    private void getPermissionAndStartScan() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            vScanner.startCamera();
        } else {
            // Registration happens in onViewCreated, before the fragment is started, which is when
            // registerForActivityResult must be called; the request is launched at once.
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // If a pause happened while permission was still missing, restartCamera is
                    // false, so this callback is what starts the camera.
                    vScanner.startCamera();
                } else {
                    // On denial the camera stays off, and the next onPause records that, so
                    // resuming does not start it either.
                    Toast.makeText(getContext(), R.string.err_permission_denied, Toast.LENGTH_LONG).show();
                }
            }).launch(Manifest.permission.CAMERA);
        }
    }
}
