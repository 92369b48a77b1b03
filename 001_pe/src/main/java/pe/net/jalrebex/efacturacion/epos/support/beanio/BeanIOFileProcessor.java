/*
 * Reads beans from files or strings and writes beans to strings or new files, all through one
 * named BeanIO stream. initialize must run first, normally as a post-construct step after both
 * properties are set, because every read and write uses the factory it prepares. Readers and
 * writers are opened per call and closed in finally blocks.
 */
package pe.net.jalrebex.efacturacion.epos.support.beanio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.PostConstruct;

import org.beanio.BeanReader;
import org.beanio.BeanWriter;
import org.beanio.StreamFactory;
import org.beanio.internal.util.IOUtil;
import org.springframework.core.io.Resource;

public class BeanIOFileProcessor {
	
	private Resource streamMapping;
    private String streamName;
    /**
     * This factory is created in initialize unless one has already been set, and stays null until
     * then.
     */
    private StreamFactory streamFactory;
		
	public Resource getStreamMapping() {
		return streamMapping;
	}

	public void setStreamMapping(Resource streamMapping) {
		this.streamMapping = streamMapping;
	}
	
	public String getStreamName() {
		return streamName;
	}

	public void setStreamName(String streamName) {
		this.streamName = streamName;
	}

	@PostConstruct
    public void initialize() throws Exception {
        if (streamFactory == null) {
            streamFactory = StreamFactory.newInstance();
        }
        // The mapping resource is loaded only when the stream is not already defined, so a factory
        // that already knows the stream is not loaded again.
        if (false == streamFactory.isMapped(streamName) && streamMapping != null) {
            InputStream is = streamMapping.getInputStream();
            streamFactory.load(is);
            IOUtil.closeQuietly(is);
        }
        // Startup fails when neither the factory nor the resource defines the stream, rather than
        // failing later on the first read or write.
        if (false == streamFactory.isMapped(streamName)) {
            throw new IllegalStateException("No mapping configuration for stream '" + streamName + "'");
        }
    }
	
	public Object createBeanIOObject(File file) {
		BeanReader beanReader = null;
        try {
            beanReader = streamFactory.createReader(streamName, file);
			// Only the first record is read; BeanIO returns null when the input holds no record.
			return  beanReader.read();
        } finally {
            if (beanReader != null) {
                beanReader.close();
            }
        }
	}
	
	public Object createBeanIOObject(String content) {
		StringReader reader = new StringReader(content);
		BeanReader beanReader = null;
        try {
        	beanReader = streamFactory.createReader(streamName, reader);
			return  beanReader.read();
        } finally {
            if (beanReader != null) {
            	beanReader.close();
            }
            reader.close();
        }
	}
	
	public String createBeanIOContent(Object bean) throws IOException {
		StringWriter writer = new StringWriter();
		BeanWriter beanWriter = streamFactory.createWriter(streamName, writer);
		beanWriter.write(bean);
		beanWriter.flush();
		beanWriter.close();
		// Runs of line-break characters followed by one whitespace character collapse into a
		// single newline, so both "A\r\n B" and "A\r\nB" become "A\nB", while a lone "\n" before
		// text is kept.
		return  writer.toString().replaceAll("[\\r\\n]+\\s", "\n");
	}
	
	public File createBeanIOFile(Path targetPath, Object bean) throws IOException {
		File file = new File(targetPath.toString());
		// An existing file is returned untouched and the bean is not written to it.
		if(!file.exists()) {
			file = Files.createFile(targetPath).toFile();
			BeanWriter beanWriter = streamFactory.createWriter(streamName, file);
			boolean written = false;
			try {
				beanWriter.write(bean);
				beanWriter.flush();
				written = true;
			} finally {
				beanWriter.close();
				// If writing failed, the half-written file is deleted so that a later call does
				// not take it as finished and skip it.
				if (!written) {
					file.delete();
				}
			}
		}
		return file;
	}
	
}
