/*
 * Response callback whose result is a File: FileConverter writes the response to the given
 * directory and file name, then the response is closed.
 */
package unnamed;

import java.io.File;

import okhttp3.Response;

public abstract class FileDownloadCallback extends ResponseCallback<File> {

    private FileConverter converter;

    public FileDownloadCallback(String destFileDir, String destFileName) {

        converter = new FileConverter(destFileDir, destFileName);
        converter.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = converter.convertResponse(response);
        response.close();
        return file;
    }


}
