//****************************************************
//* class Tauscher(String)
//****************************************************

	class Tauscher {
  String s="";
  int yl=0;
  int xl=0;
  int max=0;
  boolean intEing=false;
Tauscher() {}
	/**
	 * Concatenating with an empty string turns a null argument into the text "null" instead of
	 * storing null.
	 */
	Tauscher(String cs){ s=""+cs; }
	Tauscher(String cs, boolean ci){ s=""+cs; intEing=ci; }
  }
