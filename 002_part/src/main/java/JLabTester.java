/*
 * Runs the main method of the class named by label on its own thread, with System.out and
 * System.in swapped for pipes, while the calling thread invokes a static checker method by
 * reflection. The checker receives the reading end of the program's output, the writing end of the
 * program's input, and the original console streams. Each init call builds fresh pipes and blocks
 * until the checker returns, then restores the console streams and closes the checker's pipe ends.
 * run is the thread body and closes the program's pipe ends once main ends.
 */
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

class JLabTester implements Runnable {

	  private Thread testThread; 

      private InputStream programOutReader; // to read from a pipe programOut 
      private InputStream programIn; 
      private PrintStream programOut;
      private PrintStream programInWriter; // to write to a pipe programIn

      /**
       * className and methodName pick the static checker method; label names the thread and is
       * also the class whose main is run.
       */
      private String className, methodName, label;
      private String[] args;
      public JLabTester(String className, String methodName, String label, String[] args) { 
        this.className = className;
        this.methodName = methodName;
        this.label = label;
        this.args = args;
      } 
	  
      public void init() { 

         InputStream in = System.in;
         PrintStream out = System.out;                

         // outPipe carries what the program prints to the checker, inPipe carries what the checker
         // writes to the program's stdin; autoflush makes each println reach the pipe at once.
         PipedOutputStream outPipe = new PipedOutputStream();
         PipedOutputStream inPipe = new PipedOutputStream();
         programOut = new PrintStream(outPipe, true);
         programInWriter  = new PrintStream(inPipe, true);
       
         programOutReader = null;
         programIn = null;
          
         try {
            // Connecting a PipedInputStream to its writer can throw IOException, which ends the
            // process here.
            programOutReader = new PipedInputStream(outPipe);
            programIn = new PipedInputStream(inPipe);
         } catch (Exception e) {
            System.err.println("couldn't create pipedInputStream");
            System.exit(1);
         }

		 // The swap happens before the thread starts, so the program's main sees the pipes from
		 // its first print or read.
		 System.setOut(programOut);
		 System.setIn(programIn);
         
         testThread = new Thread(this,label); 
         testThread.start(); 
         
         // Runs on the calling thread, so init returns only after the checker does; the four types
         // must match the checker's declared parameters exactly, since getDeclaredMethod does not
         // widen.
         invoke(
			 className,
			 methodName,          
          
			 new Class[] { 
				inputStreamClass != null? inputStreamClass: (inputStreamClass = loadClass("java.io.InputStream")),
				printStreamClass != null? printStreamClass: (printStreamClass = loadClass("java.io.PrintStream")),
				inputStreamClass != null? inputStreamClass: (inputStreamClass = loadClass("java.io.InputStream")),
				printStreamClass != null? printStreamClass: (printStreamClass = loadClass("java.io.PrintStream"))
			 },
          
			 new Object[] { programOutReader, programInWriter, in, out });
		
		System.setOut(out);
		System.setIn(in);
			
		try {
            programOutReader.close();
            programInWriter.close();
          
		} catch (Exception e) { 
				System.err.println("close pipes");
      	}
    } 

    public void run() {

       // special try-catch blocks for ThreadDeaths and other Errors, so they are
       // really printed out!
       try { 
          // The JVM binary name of String[] is used to find main(String[]).
          invoke(label,"main",new Class[]{stringArrayClass != null? stringArrayClass: (stringArrayClass = loadClass("[Ljava.lang.String;"))},new Object[]{args});
          
       } catch (Exception e) { 
          e.printStackTrace(System.err);
       } catch (Error e) { 
          e.printStackTrace(System.err);
       } 
       
       try { 
            // Closing the program's end of the output pipe lets a blocking read in the checker
            // return once the buffered output is consumed.
            programOut.close();
            programIn.close();
       } catch (Exception e) { }
    } 

    public void stop() {
        testThread = null; 
    }
   
	/**
	 * Calls the method statically with a null receiver; an exception thrown inside it arrives
	 * wrapped in InvocationTargetException, and every Throwable is printed rather than rethrown.
	 */
	public void invoke(String className, String methodName, Class[] parameterTypes, Object[] argVals) {
		
		try {
			Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
			method.invoke(null, argVals);
			
		} catch (Throwable e) {
			printStackTrace(e, System.err);
		}
	}
   
	/**
	 * Prints the class and at most 30 frames; a trace of 42 frames prints 30, then "... 12 more".
	 */
	static void printStackTrace(Throwable exception, PrintStream out) {
		
		synchronized(out) {

			out.println(exception.getClass());
			StackTraceElement[] stackTraceElements = exception.getStackTrace();

			int maxDepth = 30;

			for (int i = 0; i < Math.min(maxDepth, stackTraceElements.length); i++) {
				out.println("\tat " + stackTraceElements[i]);
			}

			if (stackTraceElements.length > maxDepth) {
				out.println("\t... " + (stackTraceElements.length - maxDepth) + " more");
			}
		}
	}
	
	/**
	 * Filled lazily by the conditional expressions in init and run, then reused.
	 */
	private static Class inputStreamClass;
	private static Class printStreamClass;
	private static Class stringArrayClass;

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {					
            // Turns the checked exception into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
