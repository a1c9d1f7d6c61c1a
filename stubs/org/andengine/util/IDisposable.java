/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.util;

/** Something that can be disposed of once; a second dispose throws AlreadyDisposedException. */
public interface IDisposable {

	void dispose();

	boolean isDisposed();

	public static class AlreadyDisposedException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AlreadyDisposedException() {
			super();
		}

		public AlreadyDisposedException(final String message) {
			super(message);
		}
	}
}
