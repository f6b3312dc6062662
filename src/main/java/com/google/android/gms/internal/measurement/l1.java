/*
 * Holds one shared default instance, registered with q2_2 when the class loads, and answers g by
 * mapping its selector through Z0_2.a to one of seven cases. Case 5 builds a single r2_2 lazily
 * using double-checked locking on the volatile zzd, and any other mapped value throws
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends q2_2 {
	private static volatile K2_2 zzd;
	private static final l1 zzc = new l1();
	private int zze;
	private long zzg;
	private String zzf = "";

	static {
		q2_2.j(l1.class, zzc);
	}

	@Override
	public final Object g(int method) {
		switch (Z0_2.a[method - 1]) {
			case 1:
				return new l1();
			case 2:
				return new E0_2(zzc);
			case 3:
				Object[] objects = {"", "", ""};
				return new P2_2(zzc, "", objects);
			case 4:
				return zzc;
			case 5:
				K2_2 parser = zzd;
				if (parser == null) {
					synchronized (l1.class) {
						parser = zzd;
						if (parser == null) {
							parser = new r2_2(8);
							zzd = parser;
						}
					}
				}
				return parser;
			case 6:
				return (byte) 1;
			case 7:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}
}
