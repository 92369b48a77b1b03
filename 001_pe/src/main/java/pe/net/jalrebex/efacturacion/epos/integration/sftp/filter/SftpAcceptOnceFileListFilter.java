package pe.net.jalrebex.efacturacion.epos.integration.sftp.filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.springframework.integration.file.filters.AbstractFileListFilter;
import org.springframework.integration.file.filters.ResettableFileListFilter;
import org.springframework.integration.file.filters.ReversibleFileListFilter;

/**
 * A file selector that ensures that files are selected only once.
 *
 * @param <F> the file type.
 */
public class SftpAcceptOnceFileListFilter<F> extends AbstractFileListFilter<F>
		implements ReversibleFileListFilter<F>, ResettableFileListFilter<F> {

	/**
	 * Null when unbounded. Then only seenSet tracks files, and it grows without limit.
	 */
	private final Queue<F> seen;

	// Parallel map keyed by toString() for constant-time lookups
	private final Map<String, F> seenSet = new HashMap<String,F>();
	private final Object monitor = new Object();

	/**
	 * Instantiate an instance that will store all files until the specified capacity is
	 * reached, discarding the oldest entries and allowing those files to be re-delivered.
	 *
	 * @param maxCapacity The number of entries that will be held. Once this number is
	 *                    reached the oldest file will be discarded.
	 */
	public SftpAcceptOnceFileListFilter(int maxCapacity) {
		// maxCapacity must be positive, or LinkedBlockingQueue throws IllegalArgumentException.
		this.seen = new LinkedBlockingQueue<F>(maxCapacity);
	}
	
	/**
	 * Instantiate an instance that will store all files until a reset is called or the
	 * system is restarted.
	 */
	public SftpAcceptOnceFileListFilter() {
		this.seen = null;
	}

	@Override
	protected boolean accept(F file) {
		synchronized (this.monitor) {
			// Files are identified by toString(), so two distinct objects with the same string
			// count as the same file.
			if (this.seenSet.containsKey(file.toString())) {
				return false;
			}
			else {
				// When bounded and full, the oldest entry leaves both the queue and the map. That
				// file may then be accepted again later.
				if (this.seen!=null && !this.seen.offer(file)) {
					final F removed = this.seen.poll();
					if (removed != null) {
						this.seenSet.remove(removed.toString());
					}
					this.seen.add(file);
				}
				this.seenSet.put(file.toString(), file);
				return true;
			}
		}
	}

	@Override
	public boolean remove(F fileToRemove) {
		synchronized (this.monitor) {
			F removed = this.seenSet.remove(fileToRemove.toString());
			if (this.seen!=null)
				this.seen.remove(fileToRemove);//Performance issues when cleaning seen
			return removed != null;
		}
	}

	/*
	 * Remove the filter data starting from the supplied file and all files failing the
	 * filter that follow that file in the list.
	 *
	 * @see org.springframework.integration.file.filters.ReversibleFileListFilter#rollback(java.lang.Object, java.util.List)
	 */
	@Override
	public void rollback(F file, List<F> files) {
		synchronized (this.monitor) {
			boolean rollingBack = false;
			// Only the given file and every file after it in the list are forgotten. Files before
			// it stay seen.
			for (F fileToRollback : files) {
				if (fileToRollback.equals(file)) {
					rollingBack = true;
				}
				if (rollingBack) {
					this.remove(fileToRollback);
				}
			}
		}
	}

}
