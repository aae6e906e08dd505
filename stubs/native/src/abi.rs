//! The binary contract: buffers, call status, errors, serialization, object pointers and callbacks.

use std::ffi::c_void;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::{Arc, Mutex};

#[repr(C)]
pub struct RustBuffer {
    capacity: i32,
    len: i32,
    data: *mut u8,
}

impl RustBuffer {
    pub fn from_vec(mut v: Vec<u8>) -> Self {
        if v.capacity() == 0 {
            v.reserve(1); // a real allocation, so the Kotlin side never sees a dangling pointer
        }
        let mut v = std::mem::ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as i32, len: v.len() as i32, data: v.as_mut_ptr() }
    }

    pub fn empty() -> Self {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }

    /// Takes the buffer back; the bytes are freed when the Vec drops.
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct RustCallStatus {
    code: i8,
    error_buf: RustBuffer,
}

/// An FfiException: its 1-based variant tag, its string fields in order and, for
/// RedirectsException, the resolution stack.
#[derive(Debug)]
pub struct FfiError {
    pub tag: i32,
    pub fields: Vec<String>,
    pub stack: Vec<(String, String)>,
}

pub const URI_PARSE: i32 = 1;
pub const REDIRECTS: i32 = 2;
pub const WRAPPER_ERROR: i32 = 3;
pub const WRAPPER_CREATE: i32 = 4;
pub const INVOKE: i32 = 5;
pub const LOAD_WRAPPER: i32 = 6;
pub const WASM_WRAPPER: i32 = 7;
pub const RESOLUTION: i32 = 8;
pub const URI_NOT_FOUND: i32 = 9;
pub const RESOLVER: i32 = 13;

pub fn err(tag: i32, fields: &[&str]) -> FfiError {
    FfiError { tag, fields: fields.iter().map(|f| f.to_string()).collect(), stack: Vec::new() }
}

impl FfiError {
    pub fn message(&self) -> String {
        match self.tag {
            URI_NOT_FOUND => format!("uri not found: {}", self.fields[0]),
            _ => self.fields.last().cloned().unwrap_or_default(),
        }
    }

    fn write(&self) -> Vec<u8> {
        let mut w = Vec::new();
        w.i32(self.tag);
        self.fields.iter().for_each(|f| w.string(f));
        if self.tag == REDIRECTS {
            w.i32(self.stack.len() as i32);
            for (from, to) in &self.stack {
                w.string(from);
                w.string(to);
            }
        }
        w
    }

    fn read(bytes: &[u8]) -> FfiError {
        let mut r = Reader::new(bytes);
        let tag = r.i32();
        let count = match tag {
            INVOKE => 3,
            LOAD_WRAPPER => 2,
            _ => 1,
        };
        let fields = (0..count).map(|_| r.string()).collect();
        let stack = if tag == REDIRECTS { r.seq(|r| (r.string(), r.string())) } else { Vec::new() };
        FfiError { tag, fields, stack }
    }
}

/// Reads big-endian serialized values.
pub struct Reader<'a> {
    buf: &'a [u8],
    pos: usize,
}

impl<'a> Reader<'a> {
    pub fn new(buf: &'a [u8]) -> Self {
        Reader { buf, pos: 0 }
    }

    fn take(&mut self, n: usize) -> &'a [u8] {
        let s = &self.buf[self.pos..self.pos + n];
        self.pos += n;
        s
    }

    pub fn i8(&mut self) -> i8 {
        self.take(1)[0] as i8
    }

    pub fn i32(&mut self) -> i32 {
        i32::from_be_bytes(self.take(4).try_into().unwrap())
    }

    pub fn i64(&mut self) -> i64 {
        i64::from_be_bytes(self.take(8).try_into().unwrap())
    }

    pub fn string(&mut self) -> String {
        let n = self.i32() as usize;
        String::from_utf8_lossy(self.take(n)).into_owned()
    }

    pub fn bytes(&mut self) -> Vec<u8> {
        let n = self.i32() as usize;
        self.take(n).to_vec()
    }

    pub fn ptr<T>(&mut self) -> Arc<T> {
        borrow(self.i64() as usize as *const c_void)
    }

    pub fn opt<T>(&mut self, f: impl FnOnce(&mut Self) -> T) -> Option<T> {
        if self.i8() == 0 { None } else { Some(f(self)) }
    }

    pub fn seq<T>(&mut self, mut f: impl FnMut(&mut Self) -> T) -> Vec<T> {
        let n = self.i32();
        (0..n).map(|_| f(self)).collect()
    }
}

/// Writes big-endian serialized values.
pub trait Writer {
    fn i32(&mut self, v: i32);
    fn i64(&mut self, v: i64);
    fn string(&mut self, s: &str);
    fn bytes(&mut self, b: &[u8]);
    /// A new reference that the Kotlin side owns.
    fn ptr<T>(&mut self, a: Arc<T>);
    fn opt<T>(&mut self, v: Option<T>, f: impl FnOnce(&mut Self, T));
    fn seq<T>(&mut self, items: impl ExactSizeIterator<Item = T>, f: impl FnMut(&mut Self, T));
}

impl Writer for Vec<u8> {
    fn i32(&mut self, v: i32) {
        self.extend_from_slice(&v.to_be_bytes());
    }

    fn i64(&mut self, v: i64) {
        self.extend_from_slice(&v.to_be_bytes());
    }

    fn string(&mut self, s: &str) {
        self.bytes(s.as_bytes());
    }

    fn bytes(&mut self, b: &[u8]) {
        self.i32(b.len() as i32);
        self.extend_from_slice(b);
    }

    fn ptr<T>(&mut self, a: Arc<T>) {
        self.i64(give(a) as usize as i64);
    }

    fn opt<T>(&mut self, v: Option<T>, f: impl FnOnce(&mut Self, T)) {
        match v {
            None => self.push(0),
            Some(v) => {
                self.push(1);
                f(self, v);
            }
        }
    }

    fn seq<T>(&mut self, items: impl ExactSizeIterator<Item = T>, mut f: impl FnMut(&mut Self, T)) {
        self.i32(items.len() as i32);
        items.for_each(|item| f(self, item));
    }
}

/// An object pointer from the Kotlin side is borrowed: this takes a reference of our own.
pub fn borrow<T>(p: *const c_void) -> Arc<T> {
    unsafe {
        Arc::increment_strong_count(p as *const T);
        Arc::from_raw(p as *const T)
    }
}

/// Hands a reference to the Kotlin side, which frees it through the matching free_ symbol.
pub fn give<T>(a: Arc<T>) -> *const c_void {
    Arc::into_raw(a) as *const c_void
}

/// The object behind a pointer, for the length of one call.
pub fn obj<'a, T>(p: *const c_void) -> &'a T {
    unsafe { &*(p as *const T) }
}

pub fn release<T>(p: *const c_void) {
    unsafe { drop(Arc::from_raw(p as *const T)) }
}

/// What a call returns when it fails.
pub trait Zero {
    fn zero() -> Self;
}

impl Zero for () {
    fn zero() {}
}

impl Zero for RustBuffer {
    fn zero() -> Self {
        RustBuffer::empty()
    }
}

impl Zero for *const c_void {
    fn zero() -> Self {
        std::ptr::null()
    }
}

/// Runs one call for the Kotlin side: an error becomes code 1 with the serialized FfiException,
/// a panic code 2 with its message; no panic unwinds across the boundary.
pub fn call<T: Zero>(status: &mut RustCallStatus, f: impl FnOnce() -> Result<T, FfiError>) -> T {
    let (code, bytes) = match catch_unwind(AssertUnwindSafe(f)) {
        Ok(Ok(v)) => return v,
        Ok(Err(e)) => (1, e.write()),
        Err(panic) => {
            let message = panic
                .downcast_ref::<String>()
                .cloned()
                .or_else(|| panic.downcast_ref::<&str>().map(|s| s.to_string()))
                .unwrap_or_default();
            (2, message.into_bytes())
        }
    };
    status.code = code;
    status.error_buf = RustBuffer::from_vec(bytes);
    T::zero()
}

pub type ForeignCallback = extern "C" fn(u64, i32, *const u8, i32, *mut RustBuffer) -> i32;

pub const WRAPPER_CALLBACK: usize = 0;
pub const PACKAGE_CALLBACK: usize = 1;
pub const RESOLVER_CALLBACK: usize = 2;

pub static CALLBACKS: Mutex<[Option<ForeignCallback>; 3]> = Mutex::new([None; 3]);

/// A Kotlin callback object, known by its handle; the last reference dropped releases it.
pub struct Foreign {
    pub interface: usize,
    pub handle: u64,
}

impl Foreign {
    /// Calls method 1 with the serialized arguments. The Kotlin side answers 0 with the result,
    /// 1 with an FfiException, 2 with a message, which becomes the error `unexpected`.
    pub fn call(&self, args: Vec<u8>, unexpected: i32) -> Result<Vec<u8>, FfiError> {
        let (code, out) = self.send(1, args);
        match code {
            0 => Ok(out),
            1 => Err(FfiError::read(&out)),
            _ => Err(err(unexpected, &[&String::from_utf8_lossy(&out)])),
        }
    }

    fn send(&self, method: i32, args: Vec<u8>) -> (i32, Vec<u8>) {
        // Copied out, so no lock is held while the Kotlin side runs (it may call back in).
        let callback = CALLBACKS.lock().unwrap()[self.interface].expect("callback interface not initialised");
        let mut out = RustBuffer::empty();
        let code = callback(self.handle, method, args.as_ptr(), args.len() as i32, &mut out);
        (code, out.into_vec())
    }
}

impl Drop for Foreign {
    fn drop(&mut self) {
        self.send(0, Vec::new());
    }
}
